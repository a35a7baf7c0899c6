// Held out of the build until the drawing screen's job comes in: the MyCanvas branch (any seed but 0) of
// app/scroll/ZoomScaleListener.java onScale, the switch's default case. Its import:
import com.garnorio.notepad.view.brush.MyCanvas;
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
