// Held out of the build until the drawing editor's job comes in: case 0 (BrushActivity's brush size) of
// app/dialog/SeekBarListener.java onProgressChanged, switch (this.kind). Its imports:
import android.widget.ImageView;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;
import views.SizeLabelHolder;
            case 0:
                // The preview scale is the progress as a fraction of 100, kept at 0.03 or more so
                // the preview never disappears. For example, progress 50 gives a scale of 0.5, and
                // progress 1 gives 0.03.
                float max = Math.max(0.03f, progress / 100.0f);
                BrushActivity brushActivity = (BrushActivity) this.target;
                float fMax = max;
                brushActivity.brushSize = progress;
                ImageView imageView = (ImageView) this.view;
                imageView.setScaleX(fMax);
                imageView.setScaleY(fMax);
                brushActivity.updatePending = false;
                brushActivity.updatePreview();
                // The canvas gets the new size only when updatePreview leaves no update pending.
                if (!brushActivity.updatePending) {
                    MyCanvas myCanvas = brushActivity.myCanvas;
                    if (myCanvas != null) {
                        myCanvas.setBrushSize(brushActivity.brushSize);
                        break;
                    } else {
                        util.KotlinUtils.throwUninitializedPropertyAccessException("myCanvas");
                        throw null;
                    }
                }
                break;
