/*
 * Handles clicks on drawing-note rows and on memo items, choosing an action by the type code given
 * at construction. Codes 0 to 2 treat data as a NoteRecord owned by a MainAdapter: 0 deletes the
 * record, 1 opens the ItemFragment menu dialog and 2 opens the drawing. Any other code treats data
 * as a Memo from a MemoAdapter and opens the memo's parent note as a to-do list. Opening starts an
 * activity when the MainAdapter has no listener fragment, and otherwise swaps a fragment into its
 * containerId.
 */
package app.memo;

import ui.fabscroll.NoteAdapterBase;

import android.content.Intent;
import android.view.View;

import com.garnorio.notepad.activity.BrushActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnorio.notepad.activity.TodoListActivity;

import app.memo.ui.DayMemoFragment;
import app.memo.ui.NoteEditFragment;
import app.notepad.NoteDatabase;
import app.ui.ItemFragment;
import model.Memo;
import model.NoteRecord;

public final class ItemClickListener implements View.OnClickListener{
    public final NoteAdapterBase adapter;
    public final Object data;

    /**
     * Action code; it decides which classes adapter and data must hold, since every branch casts
     * them.
     */
    public final int type;

    public ItemClickListener(NoteAdapterBase note, Object note1, int type) {
        this.type = type;
        this.adapter = note;
        this.data = note1;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            NoteDatabase.getInstance(((MainAdapter)adapter).activity)
                    .deleteNote(((NoteRecord) data).id);
        } else if (type == 1) {
            ItemFragment itemFragment = new ItemFragment(((NoteRecord)data), ((MainAdapter)adapter));
            itemFragment.show(((MainAdapter)adapter).activity.getSupportFragmentManager(), "note");
        } else if (type == 2) {
            if (((MainAdapter)adapter).listener == null) {
                Intent intent = new Intent(((MainAdapter)adapter).activity,
                        BrushActivity.class);
                intent.putExtra("id", ((NoteRecord) data).id);
                ((MainAdapter)adapter).activity.startActivity(intent);
            } else {
                FragmentManager fragmentStore = ((MainAdapter)adapter).listener.requireActivity().getSupportFragmentManager();
                // getClass() throws NullPointerException here if no fragment manager was returned,
                // before any transaction is begun.
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = ((MainAdapter)adapter).containerId;
                // NoteEditFragment is built with no arguments, so the note id reaches it only
                // through this static field, which must be set before the commit.
                NoteEditFragment.selectedNoteId = ((NoteRecord) data).id;
                fragmentTransactionBuilder.replace(i, new NoteEditFragment(), "memo");
                fragmentTransactionBuilder.commit();
            }
        } else {
            // On this path adapter must be a MemoAdapter whose context field holds the
            // MainAdapter; the open logic matches code 2 but uses the memo's noteId and the to-do
            // screens.
            if (((MainAdapter) ((MemoAdapter) adapter).context).listener == null) {
                Intent intent = new Intent(((MainAdapter) ((MemoAdapter) adapter).context).activity, TodoListActivity.class);
                intent.putExtra("id", ((Memo) data).noteId);
                ((MainAdapter) ((MemoAdapter) adapter).context).activity.startActivity(intent);
            } else {
                FragmentManager fragmentStore = ((MainAdapter) ((MemoAdapter) adapter).context).listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = ((MainAdapter) ((MemoAdapter) adapter).context).containerId;
                DayMemoFragment.selectedNoteId = ((Memo) data).noteId;
                fragmentTransactionBuilder.replace(i, new DayMemoFragment(), "memo");
                fragmentTransactionBuilder.commit();
            }
        }
    }
}
