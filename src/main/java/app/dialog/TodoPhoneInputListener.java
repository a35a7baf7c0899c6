/*
 * Positive-button handler of a phone-number dialog for EditTodoListActivity. It also retitles the
 * menu item that opened the dialog, and closes the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.notepad.activity.EditTodoListActivity;

import app.databinding.ActivityEditTodoListBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the entered phone number on the activity and shows it on the phone button.
 */
public final class TodoPhoneInputListener implements DialogInterface.OnClickListener {
    public final MenuItem item;
    public final EditTodoListActivity activity;
    public final EditText editText;

    public TodoPhoneInputListener(MenuItem item, EditTodoListActivity activity, EditText editText) {
        this.item = item;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noId = EditTodoListActivity.NO_ID;
        MenuItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTodoListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        // The menu item title changes once a number is set.
        item.setTitle(activity.getString(2131689566));
        // The text is stored exactly as typed, with no format check.
        activity.phoneNumber = editText.getText().toString();
        ActivityEditTodoListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding.phoneButton).setVisibility(0);
        // binding is checked again before its second use. An unset binding throws here after
        // phoneNumber and the menu title were already changed.
        ActivityEditTodoListBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding2.phoneButton).setText(activity.phoneNumber);
        // dismiss runs last, so if a binding check throws, the dialog stays open.
        dialog.dismiss();
    }
}
