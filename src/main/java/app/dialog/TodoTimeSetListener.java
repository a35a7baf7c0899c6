package app.dialog;

import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TimePicker;

import com.garnorio.notepad.activity.EditTodoListActivity;

import java.util.Arrays;

import app.databinding.ActivityEditTodoListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TodoTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditTodoListActivity activity;
    public final String dates;
    public final MenuItem item;

    public TodoTimeSetListener(EditTodoListActivity activity, String dates, MenuItem item) {
        this.activity = activity;
        this.dates = dates;
        this.item = item;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        int noId = EditTodoListActivity.NO_ID;
        EditTodoListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String dates = this.dates;
        Intrinsics.checkNotNullParameter(dates, "$dates");
        MenuItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The time is padded to two digits. For example, dates "0007.01.05", hour 9 and minute 5
        // give "0007.01.05 09:05".
        activity.alarmTime = dates + " "
                + String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        // The menu item is retitled from a string resource, and the alarm button is made visible
        // (0 is View.VISIBLE) with the new text.
        item.setTitle(activity.getString(2131689506));
        ActivityEditTodoListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding.alarmButton).setVisibility(0);
        // alarmTime is set before either binding check, so an unset binding throws with the value
        // already stored.
        ActivityEditTodoListBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding2.alarmButton).setText(activity.alarmTime);
    }
}
