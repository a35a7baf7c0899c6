/*
 * Applies pinch-zoom changes to a PinchZoomRecyclerView, with a clamped scale and a translation
 * that keeps the pinch focus fixed, or to a MyCanvas, with a clamped scale and its brush size
 * passed back through setBrushSize. Returning true makes the detector treat each factor as
 * handled, so each callback carries only the change since the last one. That is why the factor is
 * multiplied into the stored scale.
 */
package app.scroll;

import kotlin.jvm.internal.Intrinsics;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.garnorio.notepad.view.brush.MyCanvas;
import com.garnorio.notepad.ui.PinchZoomRecyclerView;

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
            case 0:
                Intrinsics.checkNotNullParameter(scaleDetector, "detector");
                float scaleFactor = scaleDetector.getScaleFactor();

                PinchZoomRecyclerView zoomRecyclerView = (PinchZoomRecyclerView) this.target;
                zoomRecyclerView.scaleFactor *= scaleFactor;
                if (zoomRecyclerView.scaleFactor > 10.0f) {
                    zoomRecyclerView.scaleFactor = 10.0f;
                }
                // Together with the check above this keeps the scale in [1, 10]; the negated
                // comparison also turns a NaN scale into 1.
                if (!(1.0f < zoomRecyclerView.scaleFactor)) {
                    zoomRecyclerView.scaleFactor = 1.0f;
                }
                // At the maximum scale the translation is left alone, so pinching further does not
                // slide the content.
                if (zoomRecyclerView.scaleFactor < 10.0f) {
                    float focusX = scaleDetector.getFocusX();
                    float focusY = scaleDetector.getFocusY();
                    float focusX2 = focusX - zoomRecyclerView.translateX;
                    float focusY2 = focusY - zoomRecyclerView.translateY;

                    float currentX = zoomRecyclerView.translateX;
                    float scaleFactor2 = scaleDetector.getScaleFactor();
                    // Shifts by (factor - 1) times the focus distance to keep the focus point
                    // still; e.g. translateX 0, focusX 100 and factor 1.1 give translateX -10.
                    zoomRecyclerView.translateX = currentX - (((scaleFactor2 * focusX2) - focusX2));
                    float currentY = zoomRecyclerView.translateY;
                    float scaleFactor3 = scaleDetector.getScaleFactor();
                    zoomRecyclerView.translateY = currentY - (((scaleFactor3 * focusY2) - focusY2));
                }

                float viewWidthRatio = zoomRecyclerView.viewWidth;
                // Example: a viewWidth of 1080 at scale 2 gives minTranslateX -1080.
                zoomRecyclerView.minTranslateX = viewWidthRatio - (viewWidthRatio * zoomRecyclerView.scaleFactor);
                float viewHeightRatio = zoomRecyclerView.viewHeight;
                zoomRecyclerView.minTranslateY = viewHeightRatio - (viewHeightRatio * zoomRecyclerView.scaleFactor);
                zoomRecyclerView.invalidate();

                return true;
            default:
                Intrinsics.checkNotNullParameter(scaleDetector, "detector");
                MyCanvas canvas = (MyCanvas) this.target;
                canvas.scaleFactor *= scaleDetector.getScaleFactor();
                // Unlike the list, the canvas can zoom out to 0.1 and gets no focus translation.
                canvas.scaleFactor = Math.max(0.1f, Math.min(canvas.scaleFactor, 10.0f));
                canvas.setBrushSize(canvas.brushSize);
                canvas.invalidate();
                return true;
        }
    }
}
