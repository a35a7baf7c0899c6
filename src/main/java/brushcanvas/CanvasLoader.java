package brushcanvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garnorio.notepad.activity.BrushActivity;
import java.io.FileInputStream;
import java.io.IOException;
import com.garnorio.notepad.view.brush.MyCanvas;

/**
 * Reads a saved drawing's JPEG off the main thread (kind 0) and puts it under the strokes of the canvas.
 */
public final class CanvasLoader implements Runnable {
    public final BrushActivity activity;
    public final MyCanvas canvas;
    public final String path;
    public final int kind;

    public CanvasLoader(BrushActivity activity, MyCanvas canvas, String path, int kind) {
        this.activity = activity;
        this.canvas = canvas;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap decoded;
        // Decoding runs on the calling thread, so this runnable belongs off the main thread. A
        // file that is no image makes decodeStream return null, which also leaves the canvas
        // blank.
        try (FileInputStream in = new FileInputStream(path)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // a missing picture leaves the canvas blank
            decoded = null;
        }
        // The lambda below can only capture an effectively final local.
        Bitmap picture = decoded;
        // Views may only be touched on the UI thread, so the picture is handed over there.
        activity.runOnUiThread(() -> {
            canvas.picture = picture;
            canvas.invalidate();
        });
    }
}
