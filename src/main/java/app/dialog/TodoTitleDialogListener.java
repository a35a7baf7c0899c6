package app.dialog;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.notepad.activity.EditTodoListActivity;

import app.databinding.ActivityEditTodoListBinding;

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
        Y6.h_2.e(item, "$item");
        EditTodoListActivity activity = this.activity;
        Y6.h_2.e(activity, "this$0");
        EditText editText = this.editText;
        Y6.h_2.e(editText, "$editText");
        // The menu item title changes once a tag is set.
        item.setTitle(activity.getString(2131689566));
        activity.tag = editText.getText().toString();
        ActivityEditTodoListBinding binding = activity.binding;
        if (binding == null) {
            Y6.h_2.j("binding");
            throw null;
        }
        ((Button) binding.tagButton).setVisibility(0);
        ActivityEditTodoListBinding binding2 = activity.binding;
        if (binding2 == null) {
            Y6.h_2.j("binding");
            throw null;
        }
        ((Button) binding2.tagButton).setText(activity.tag);
        dialog.dismiss();
    }
}
