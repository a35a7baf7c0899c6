/*
 * Runs when the delete button of a folder dialog is pressed. It removes the chosen folder row and
 * then each note whose folder_id points to it. If that folder was the selected one, it resets the
 * stored selection to the first entry. Finally it has the fragment rebuild its folder spinner and
 * closes the dialog.
 */
package app.notes;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.notepad.NoteDatabase;

import kotlin.jvm.internal.Intrinsics;

import model.FolderItem;

public final class FolderDeleteListener implements DialogInterface.OnClickListener {

    /**
     * A position in the dialog's list; the matching entry in folders is one index higher.
     */
    public final int position;
    public final NoteListFragment owner;

    public FolderDeleteListener(int i, NoteListFragment noteListFragment) {
        this.position = i;
        this.owner = noteListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NoteListFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // For example, position 2 reads folders entry 3. If owner.folderIndex is also 3, the
        // selection is reset below.
        int folderIndex = this.position + 1;
        FolderItem folderItem = (FolderItem) owner.folders.get(folderIndex);

        NoteDatabase db = NoteDatabase.getInstance(owner.requireContext());
        String[] whereArgs = {String.valueOf(folderItem.id)};
        SQLiteDatabase dbObj = (SQLiteDatabase) db.store;
        // The folder row is removed first, then its notes are deleted one by one by id through
        // deleteNote.
        dbObj.delete("folder", "id=?", whereArgs);

        // Find all notes in this folder and delete them
        Cursor c = dbObj.rawQuery("select id from note where folder_id = " + folderItem.id, null);
        while (c.moveToNext()) {
            db.deleteNote(c.getInt(c.getColumnIndexOrThrow("id")));
        }
        c.close();

        if (folderIndex == owner.folderIndex) {
            owner.getPreferences().edit().putInt("folderIndex", 0).apply();
            // Re-read from preferences so the field matches the value just stored, which is 0.
            owner.folderIndex = owner.getPreferences().getInt("folderIndex", 0);
        }

        // Rebuilding the spinner after the reset lets it show the new selection.
        owner.setupFolderSpinner();
        dialogInterface.dismiss();
    }
}
