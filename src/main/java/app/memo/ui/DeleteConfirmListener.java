package app.memo.ui;

import android.content.DialogInterface;

/**
 * The cancel button of a pane's dialog (kind 0: the text note pane's recording player): it closes
 * the dialog, and the dialog's dismiss listener stops the player.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DeleteConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
