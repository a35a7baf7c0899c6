package strokes;

import android.graphics.Path;

/**
 * The path of one stroke on MyCanvas; the canvas keeps its strokes under these keys, in drawing order.
 */
public final class StrokeKey extends Path {
}
