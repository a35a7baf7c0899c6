/*
 * AlertDialogBuilder keeps an AlertDialogParams object. Its create copies each non-null title,
 * view and dismiss listener from it onto the androidx builder, then lets the builder make the
 * dialog.
 */
package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * androidx AlertDialog.Builder whose title, view and dismiss listener are set through params.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final Object params = new AlertDialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        // Null fields are skipped, so anything already set directly on the builder stays. Changes
        // to params after create do not affect that dialog.
        AlertDialogParams p = (AlertDialogParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.onDismissListener != null) {
            setOnDismissListener(p.onDismissListener);
        }
        return super.create();
    }
}
