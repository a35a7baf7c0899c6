package app.dialog;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.garnorio.notepad.activity.NoteActivity;

import java.util.Arrays;

/**
 * The note editor's date button (kind 1): puts the picked date on the button as a zero-padded
 * yyyy.MM.dd string, which saveNote stores.
 */
public final class NoteDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final NoteActivity activity;
    public final int kind;

    public NoteDatePickerListener(NoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added.
        String date = String.format("%04d.%02d.%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        ((Button) activity.binding.dateButton).setText(date);
    }
}
