package app.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import layouts.SeekBarBinding;

/**
 * Handles two seek bars. Kind 0 sets brush size and preview scale on a BrushActivity; any other
 * kind stores the progress on the target and shows a size label.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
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
            default:
                // Only user drags are recorded. The label shows progress plus 6, so progress 0
                // reads as 6.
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
