package app.dialog;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * The colour dialog's selection listener (kind 1): a selection is applied only when OK is pressed.
 */
public final class ColorSelectListener implements OnColorSelectedListener {
    public final int kind;

    public ColorSelectListener(int kind) {
        this.kind = kind;
    }

    /**
     * selectedColor is ignored; ColorChosenListener receives the final colour when OK is pressed.
     */
    @Override
    public void onColorSelected(int selectedColor) {
    }
}
