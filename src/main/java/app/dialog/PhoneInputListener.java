/*
 * Handles a click on the phone-number dialog. The EditText text is copied into the activity's
 * phoneNumber field, then shown on the phone button through the activity's binding, and the dialog
 * is dismissed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.garnorio.notepad.activity.NoteActivity;

import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the phone number typed in a dialog: it retitles the menu item, stores the number on the
 * activity, and shows it on the phone button.
 */
public final class PhoneInputListener implements DialogInterface.OnClickListener {

    public final EditText input;
    public final NoteActivity activity;
    public final MenuItem menuItem;

    public PhoneInputListener(MenuItem menuItem, NoteActivity activity, EditText input) {
        this.menuItem = menuItem;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The new menu title comes from a string resource of the activity.
        String onMessage = this.activity.getString(2131689566);
        this.menuItem.setTitle(onMessage);
        // Stored on the activity before the button is updated, because the button text is read
        // back from this field.
        this.activity.phoneNumber = this.input.getText().toString();
        ActivityBinding binding = this.activity.binding;
        if (binding != null) {
            ((Button) binding.phoneButton).setVisibility(0);
            // The binding is read again before its button is used, and each read has its own null
            // check.
            ActivityBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                Button button = (Button) currentBinding.phoneButton;
                String str = this.activity.phoneNumber;
                button.setText(str);
                // The dialog is dismissed only after the button shows the number.
                dialog.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding is null. The menu title and phoneNumber have already changed by
        // then, and the dialog stays open.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
