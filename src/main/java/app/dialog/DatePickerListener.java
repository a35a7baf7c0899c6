/*
 * Writes the date picked in a date dialog into the brush screen's date field as zero-padded
 * year.month.day text.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garnorio.notepad.activity.BrushActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final BrushActivity activity;

    public DatePickerListener(BrushActivity brushActivity) {
        this.activity = brushActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        BrushActivity brushActivity = this.activity;
        // month arrives zero-based, hence the +1. Padding makes month index 0 print as 01 and day
        // 7 as 07, and years below 1000 are padded to four digits.
        String str = String.format("%04d.%02d.%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        TextView textView = brushActivity.btnDate;
        // btnDate must be initialised first, otherwise a late-initialisation exception is thrown.
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnDate");
            throw null;
        }
    }
}
