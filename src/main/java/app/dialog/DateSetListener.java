/*
 * Handles a date picked for a reminder. The date is turned into text, and a date before today is
 * rejected with a toast. Otherwise a time picker opens, and its TimeSetListener receives that text
 * and the same menu item. The calendar is used only for the time picker's starting hour and
 * minute.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garnorio.notepad.activity.NoteActivity;

import date.DateHolder;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final MenuItem menuItem;
    public final NoteActivity activity;

    public DateSetListener(NoteActivity activity, Calendar calendar, MenuItem menuItem) {
        this.activity = activity;
        this.calendar = calendar;
        this.menuItem = menuItem;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(datePicker, "datePicker");
        // The picker counts months from zero, so one is added before formatting. The year is
        // padded to four digits and the month and day to two, joined by dots.
        String dateTime = String.format("%04d.%02d.%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)}, 3));
        DateHolder currentForYear = DateHolder.current();
        // The date is compared with the current one year first, then month, then day. The time
        // picker opens only if it is not before today. Otherwise control falls through to the toast.
        if (currentForYear.year <= year) {
            DateHolder currentForMonth = DateHolder.current();
            if (currentForYear.year < year || currentForMonth.month <= month) {
                DateHolder currentForDay = DateHolder.current();
                // A later year or month short-circuits the day test. In the same year and month, a
                // day equal to today's still passes because the test is <=, so today is accepted.
                if (currentForYear.year < year || currentForMonth.month < month || currentForDay.day <= day) {
                    NoteActivity activity = this.activity;
                    // The date text is passed on to the time listener, which appends the time. The
                    // last argument asks for a 24-hour picker.
                    new TimePickerDialog(activity, new TimeSetListener(activity, dateTime, this.menuItem), this.calendar.get(11), this.calendar.get(12), true).show();
                    return;
                }
            }
        }
        // Reached only for a date earlier than today. The toast text comes from a string resource,
        // and nothing else is changed.
        NoteActivity noteActivity = this.activity;
        Toast.makeText(noteActivity.getApplicationContext(), noteActivity.getString(2131689731), 0).show();
    }
}
