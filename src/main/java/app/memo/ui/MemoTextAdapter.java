package app.memo.ui;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ui.fabscroll.BaseViewHolder;
import ui.fabscroll.NoteAdapterBase;

/**
 * The text note pane's list: each item is a note text in HTML, as the note editor stores it, shown
 * as styled text.
 */
public final class MemoTextAdapter extends NoteAdapterBase {
    /**
     * A raw list of HTML strings. An item that is not a String fails with ClassCastException when
     * its row binds.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code, with no layout inflated. Each is full width and
        // as tall as its text.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(text);
    }

    /**
     * FROM_HTML_MODE_LEGACY separates block elements with blank lines.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(Html.fromHtml((String) items.get(position), Html.FROM_HTML_MODE_LEGACY));
    }
}
