package app.dialog;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.garnorio.notepad.activity.NoteActivity;

/**
 * The colour dialog's OK button: applies the chosen colour as the text colour (kind 0) or the
 * highlight (kind 1), as NoteActivity's isBackgroundColorMode says.
 */
public final class ColorChosenListener implements ColorPickerClickListener {
    public final NoteActivity activity;
    public final int kind;

    public ColorChosenListener(NoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
        // Both kinds make the same call. The choice between text colour and highlight comes from
        // the activity, not from kind; allColors is ignored.
        NoteActivity.applyColor(activity, lastSelectedColor);
    }
}
