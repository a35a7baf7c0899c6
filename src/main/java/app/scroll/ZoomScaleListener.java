package app.scroll;

import util.KotlinUtils;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.garnorio.notepad.view.brush.MyCanvas;

public final class ZoomScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final View target;
    // 0 scales a PinchZoomRecyclerView, any other value a MyCanvas
    public final int seed;

    public ZoomScaleListener(View view, int seed) {
        super();
        this.seed = seed;
        this.target = view;
    }


    @Override
    public final boolean onScale(ScaleGestureDetector scaleDetector) {
        switch (this.seed) {
            default:
                KotlinUtils.checkNotNullParameter(scaleDetector, "detector");
                MyCanvas canvas = (MyCanvas) this.target;
                canvas.scaleFactor *= scaleDetector.getScaleFactor();
                // Canvas zoom is clamped to 0.1..10, and the brush size is reapplied after every
                // scale change.
                canvas.scaleFactor = Math.max(0.1f, Math.min(canvas.scaleFactor, 10.0f));
                canvas.setBrushSize(canvas.brushSize);
                canvas.invalidate();
                return true;
        }
    }
}
