/*
 * Deletes one to-do row at the position captured at bind time: a saved memo's id is queued in
 * removedIds, the entry leaves items, and the whole list is rebound so the remaining rows get
 * fresh positions.
 */
package app.memo;

import android.view.View;

import java.util.ArrayList;

import model.Memo;

public final class TodoRemoveListener implements View.OnClickListener {
    public final TodoListAdapter adapter;
    public final int position;

    public TodoRemoveListener(TodoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TodoListAdapter adapter = this.adapter;
        // Only saved entries (non-zero id) need to be deleted from storage later
        if (((Memo) adapter.items.get(this.position)).id != 0) {
            ArrayList arrayList = adapter.removedIds;
            Memo memo = (Memo) adapter.items.get(this.position);
            arrayList.add(Integer.valueOf(memo.id));
        }
        adapter.items.remove(this.position);
        adapter.notifyDataSetChanged();
    }
}
