package app.memo;

import ui.fabscroll.BaseViewHolder;
import ui.fabscroll.NoteAdapterBase;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import model.Memo;

public final class TodoListAdapter extends NoteAdapterBase {
    public ArrayList items;

    /**
     * Ids of saved memos removed from the list; it must be non-null before any saved entry is
     * deleted.
     */
    public ArrayList removedIds;
    public Context context;

    @Override
    public final int getItemCount() {
        // A null items list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder,
                                    final int position) {
        final TodoViewHolder todoViewHolder = (TodoViewHolder) baseViewHolder;
        Memo memo = (Memo) this.items.get(position);

        todoViewHolder.titleView.setText(memo.text);

        int color;
        if (PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(this.context.getString(2131689612), false)) {
            // -1 and -16777216 are opaque white and opaque black as ARGB ints.
            color = -1;
        } else {
            color = -16777216;
        }

        TextView textView = todoViewHolder.titleView;
        if (memo.todoCheck == 0) {
            textView.setPaintFlags(0);
            todoViewHolder.titleView.setTextColor(color);
        } else {
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            todoViewHolder.titleView.setTextColor(this.context.getResources().getColor(2131034164));
        }

        final ColorStateList valueOf = ColorStateList.valueOf(color);
        todoViewHolder.deleteButton.setImageTintList(valueOf);

        // The listener captures the bind position; notifyDataSetChanged after each removal rebinds
        // the rows, so the positions stay current.
        todoViewHolder.deleteButton.setOnClickListener(new TodoRemoveListener(this, position));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(2131427429, viewGroup, false);

        TodoViewHolder todoViewHolder = new TodoViewHolder(inflate);
        todoViewHolder.titleView = (android.widget.TextView) inflate.findViewById(2131231363);
        todoViewHolder.deleteButton = inflate.findViewById(2131230877);
        return todoViewHolder;
    }
}
