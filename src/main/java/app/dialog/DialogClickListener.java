/*
 * Dialog button handler whose behaviour is fixed by an action code given at construction; most
 * codes simply dismiss the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.NoteActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. There is no range check, so unknown codes behave like the
     * dismissing ones.
     */
    public final int action;

    public DialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Codes 0 and 3 return without dismissing. Every other code, including any value above 7
        // through default, calls dismiss, so dialogInterface must be non-null for those codes.
        switch (this.action) {
            case 0:
                int textColor = BrushActivity.textColor;
                return;
            case 1:
                int noId = EditTodoListActivity.NO_ID;
                dialogInterface.dismiss();
                return;
            case 2:
                int noValue = NoteActivity.NO_VALUE;
                dialogInterface.dismiss();
                return;
            case 3:
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
