package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog is built with: its title, its content view and its dismiss listener.
 * AlertDialogBuilder hands them on to the real androidx AlertDialog.Builder when the dialog is created.
 */
public final class AlertDialogParams {
    public CharSequence title;
    public View view;
    /**
     * Any field may stay null; create() then skips it.
     */
    public DialogInterface.OnDismissListener onDismissListener;
}
