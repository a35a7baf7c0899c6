package app.memo.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.settings.BackupSettingsFragment;

/**
 * Click handler of a dialog button, chosen by kind. Kind 0 is the cancel button of a pane's dialog
 * (the text note pane's recording player): it closes the dialog, and the dialog's dismiss listener
 * stops the player. Kind 1 is the backup screen's folder dialog (below API 34): it starts the
 * document tree picker through the fragment's launcher.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 1 dismisses, not only 0. Kind 1 launches the picker and leaves
        // closing to the dialog's own button handling.
        if (this.kind == 1) {
            ((BackupSettingsFragment) this.target).launcher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
        } else {
            dialog.dismiss();
        }
    }
}
