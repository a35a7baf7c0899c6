package app.dialog;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.notepad.activity.EditTodoListActivity;

import app.databinding.ActivityEditTodoListBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the entered tag on the activity and shows it on the tag button.
 */
public final class TodoTitleDialogListener implements DialogInterface.OnClickListener {
    public final MenuItem item;
    public final EditTodoListActivity activity;
    public final EditText editText;

    public TodoTitleDialogListener(MenuItem item, EditTodoListActivity activity, EditText editText) {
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
        // The menu item title changes once a tag is set.
        item.setTitle(activity.getString(2131689566));
        activity.tag = editText.getText().toString();
        ActivityEditTodoListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding.tagButton).setVisibility(0);
        ActivityEditTodoListBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding2.tagButton).setText(activity.tag);
        dialog.dismiss();
    }
}
