/*
 * Builds and shows a yes/no dialog for deleting one note, using the host as the dialog's Context.
 * The positive button hands the listener, kind 4 and this dialog object to ActionClickListener,
 * and the negative button only dismisses.
 */
package app.task;

import android.content.Context;

import alert.AlertDialogBuilder;
import alert.AlertDialogParams;
import app.dialog.ActionClickListener;
import app.dialog.DialogDismissListener;
import app.ui.ActionListener;

/**
 * Asks whether to delete the note noteId; on yes, ActionClickListener deletes it and then calls
 * the listener given to start.
 */
public final class DeleteNoteDialog {
    public final Object host;
    public final String title;
    public final int noteId;

    public DeleteNoteDialog(Object host, String title, int noteId) {
        this.host = host;
        this.title = title;
        this.noteId = noteId;
    }

    public final void start(ActionListener listener) {
        // The host must be a Context, such as an activity; any other object fails this cast before
        // a dialog is built.
        Context context = (Context) host;
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        ((AlertDialogParams) builder.params).title = title;
        builder.setMessage(context.getString(com.garnorio.notepad.R.string.note_delete_message));
        // ActionClickListener gets this object, so it can read noteId when the button is pressed.
        builder.setPositiveButton(context.getString(com.garnorio.notepad.R.string.note_delete_positive), new ActionClickListener(listener, 4, this));
        builder.setNegativeButton(context.getString(android.R.string.cancel), new DialogDismissListener(0));
        builder.show();
    }
}
