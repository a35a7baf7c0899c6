/*
 * Finishes the reminder flow that DateSetListener starts. The chosen time is appended to the date
 * text and stored on the activity as reminderTime. That text is shown on the reminder button, and
 * the menu item is retitled from a string resource.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TimePicker;

import com.garnorio.notepad.activity.NoteActivity;

import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final NoteActivity activity;
    public final String date;
    public final MenuItem menuItem;

    public TimeSetListener(NoteActivity activity, String date, MenuItem menuItem) {
        this.activity = activity;
        this.date = date;
        this.menuItem = menuItem;
    }

    @Override
    public final void onTimeSet(TimePicker view, int i, int i2) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The hour and minute are zero-padded to two digits each, so 9 and 5 become "09:05".
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2));
        // The date from DateSetListener and the time are joined with one space, giving text such
        // as "yyyy.MM.dd HH:mm".
        String str = this.date + " " + time;
        // Stored before the button is updated, because the button text is read back from this
        // field.
        this.activity.reminderTime = str;
        String onMessage = this.activity.getString(2131689506);
        this.menuItem.setTitle(onMessage);
        ActivityBinding binding = this.activity.binding;
        if (binding != null) {
            ((Button) binding.reminderButton).setVisibility(0);
            ActivityBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                Button button = (Button) currentBinding.reminderButton;
                String text = this.activity.reminderTime;
                button.setText(text);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding is null. reminderTime and the menu title have already changed
        // before the throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
