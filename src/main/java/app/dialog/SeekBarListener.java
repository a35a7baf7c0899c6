/*
 * Reacts to seek bar moves in one of two ways chosen by kind. Kind 0 drives the brush screen: it
 * stores the progress as the brush size, scales a preview image and updates the canvas. Any other
 * kind stores user-made progress in a shared integer reference and shows a size label offset by
 * six.
 */
package app.dialog;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import layouts.SeekBarBinding;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Kind 0 needs target to be a BrushActivity and view to be an ImageView. Any other kind needs
     * a Ref.IntRef and a SeekBarBinding; mismatched types fail with a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object view;

    public SeekBarListener(Object target, int kind, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    private final void ignoreStartTouch(SeekBar seekBar) {
    }

    private final void ignoreStopTouch(SeekBar seekBar) {
    }

    private final void ignoreLabelStartTouch(SeekBar seekBar) {
    }

    private final void ignoreLabelStopTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Preview scale is progress out of 100 with a floor of 0.03. Progress 50 gives
                // 0.5, while progress 1 gives 0.01, which is raised to 0.03 so the preview never
                // disappears.
                float max = Math.max(0.03f, progress / 100.0f);
                BrushActivity brushActivity = (BrushActivity) this.target;
                float fMax = max;
                // The brush size is the raw progress, not the scale.
                brushActivity.brushSize = progress;
                ImageView imageView = (ImageView) this.view;
                imageView.setScaleX(fMax);
                imageView.setScaleY(fMax);
                // A new size ends the eraser, whose icon update gives the canvas the brush size.
                brushActivity.eraserEnabled = false;
                brushActivity.updateEraserIcon();
                // The canvas takes the size only if eraserEnabled is still false after
                // updateEraserIcon; an unset canvas throws.
                if (!brushActivity.eraserEnabled) {
                    MyCanvas myCanvas = brushActivity.myCanvas;
                    if (myCanvas != null) {
                        myCanvas.setBrushSize(brushActivity.brushSize);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                        throw null;
                    }
                }
                break;
            default:
                // Programmatic changes are ignored. A user move to 10 stores 10 and shows 16.
                if (fromUser) {
                    ((Ref.IntRef) this.target).element = progress;
                    ((TextView) ((SeekBarBinding) this.view).sizeText).setText(String.valueOf(progress + 6));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }
}
