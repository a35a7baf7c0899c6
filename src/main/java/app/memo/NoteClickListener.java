/*
 * Handles clicks on a text note row in MainAdapter, with type choosing the action: 0 opens the
 * note, 1 shows the ItemFragment menu dialog, and any other value deletes the note from
 * NoteDatabase. Opening starts NoteActivity with the note id as the "id" extra when the adapter
 * has no listener fragment; otherwise it replaces the fragment in the adapter's containerId with a
 * MemoDetailFragment.
 */
package app.memo;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnorio.notepad.activity.NoteActivity;

import app.memo.ui.MemoDetailFragment;
import app.notepad.NoteDatabase;
import app.ui.ItemFragment;
import model.Note;

public final class NoteClickListener implements View.OnClickListener {

    public final Note note;
    public final MainAdapter owner;
    public final int type;

    public NoteClickListener(MainAdapter owner, Note note, int type) {
        this.type = type;
        this.owner = owner;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            if (this.owner.listener == null) {
                Intent intent = new Intent(this.owner.activity, NoteActivity.class);
                intent.putExtra("id", this.note.id);
                this.owner.activity.startActivity(intent);
            } else {
                FragmentManager fragmentStore = this.owner.listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = this.owner.containerId;
                // MemoDetailFragment is created with no arguments, so the note id reaches it only
                // through this static field, which is set before the commit.
                MemoDetailFragment.selectedNoteId = this.note.id;
                fragmentTransactionBuilder.replace(i, new MemoDetailFragment(), "memo");
                fragmentTransactionBuilder.commit();
            }
        } else if (type == 1) {
            ItemFragment itemFragment = new ItemFragment(note, this.owner);
            itemFragment.show(owner.activity.getSupportFragmentManager(), "note");
        } else {
            NoteDatabase.getInstance(this.owner.activity).deleteNote(this.note.id);
        }
    }
}
