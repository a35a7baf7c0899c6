package strokes;

/**
 * How one stroke on MyCanvas is painted: its colour and its width.
 */
public final class Stroke {
    public final int color;
    public final float width;

    public Stroke(int color, float width) {
        this.color = color;
        // Captured when the stroke ends. Later changes to colour or size leave it unchanged.
        this.width = width;
    }
}
