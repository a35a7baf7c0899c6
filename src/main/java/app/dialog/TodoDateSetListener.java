package app.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garnorio.notepad.activity.EditTodoListActivity;

import date.DateHolder;

import java.util.Arrays;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class TodoDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditTodoListActivity activity;
    /**
     * Supplies only the starting hour and minute for the time picker.
     */
    public final Calendar calendar;
    public final MenuItem item;

    public TodoDateSetListener(EditTodoListActivity activity, Calendar calendar, MenuItem item) {
        this.activity = activity;
        this.calendar = calendar;
        this.item = item;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        int noId = EditTodoListActivity.NO_ID;
        EditTodoListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MenuItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The date is formatted before the check so the same yyyy.MM.dd string can be passed on.
        // The string adds one to the month, while the comparison below uses the raw month.
        String dates = String.format("%04d.%02d.%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        // Only today or a later date may be picked.
        if (DateHolder.current().year < year
                || (DateHolder.current().year == year && (DateHolder.current().month < month
                        || (DateHolder.current().month == month && DateHolder.current().day <= dayOfMonth)))) {
            Calendar calendar;
            // The time picker starts at the calendar's HOUR_OF_DAY (11) and MINUTE (12) fields,
            // and the true argument selects the 24-hour view.
            new TimePickerDialog(activity, new TodoTimeSetListener(activity, dates, item), (calendar = this.calendar).get(11), calendar.get(12), true).show();
        } else {
            // A rejected date only shows a toast; no picker opens and the activity is unchanged.
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131689731), 0).show();
        }
    }
}
