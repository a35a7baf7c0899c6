/*
 * Dialog button handler that dismisses the dialog for most action codes; the codes differ mainly
 * in how they treat a null dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction with no range check; unknown values take the default branch.
     */
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Codes 0 to 4 run a Kotlin null check that throws on a null dialog before dismissing.
        // Code 5 skips a null silently, and code 6 does nothing. Code 7 and any other value
        // dismiss without a check, so a null there raises a NullPointerException.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                return;
            case 5:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 6:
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
