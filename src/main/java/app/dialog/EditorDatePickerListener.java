package app.dialog;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.TodoListActivity;

import java.util.Arrays;

import app.databinding.ActivityEditTodoListBinding;
import app.support.TodoBinding;
import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EditorDatePickerListener implements DatePickerDialog.OnDateSetListener {
    // Selects which activity's date button is updated.
    public final int action;
    /**
     * Must be the subclass that matches action, or the cast in onDateSet throws
     * ClassCastException.
     */
    public final ServiceBoundActivity activity;

    public EditorDatePickerListener(ServiceBoundActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        ServiceBoundActivity host = this.activity;
        switch (action) {
            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    EditTodoListActivity activity = (EditTodoListActivity) host;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // An unset binding throws UninitializedPropertyAccessException naming it, and
                    // the button keeps its old text.
                    ActivityEditTodoListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The picker's month is zero-based, so one is added. For example, year 7,
                    // month 0 and day 5 become "0007.01.05", since %04d and %02d pad with zeros.
                    String format = String.format("%04d.%02d.%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)},
                            3));
                    ((Button) binding.dateButton).setText(format);
                    return;
                }
            case 1:
                {
                    NoteActivity activity = (NoteActivity) host;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String format = String.format("%04d.%02d.%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)},
                            3));
                    // In this case the date is formatted before the binding check, but an unset
                    // binding still throws before the button changes.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding.dateButton).setText(format);
                    return;
                }
            // Every action other than 0 and 1 ends up here.
            default:
                {
                    int noId = TodoListActivity.DEFAULT_VALUE;
                    TodoListActivity activity = (TodoListActivity) host;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String format = String.format("%04d.%02d.%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)},
                            3));
                    TodoBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding.dateButton).setText(format);
                    return;
                }
        }
    }
}
