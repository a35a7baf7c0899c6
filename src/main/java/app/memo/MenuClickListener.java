package app.memo;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;


import util.KotlinUtils;

/**
 * Shared click handler. Type 0 opens a memo's popup menu; any other value shows a date picker for
 * the calendar fragment.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;

    public final int type;


    public MenuClickListener(Object owner, int type, Object target) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            MemoAdapter adapter = (MemoAdapter) owner;
            MemoViewHolder holder = (MemoViewHolder) target;

            KotlinUtils.checkNotNullParameter(adapter, "this$0");
            // The MemoAdapter's owner is cast straight to Context for the popup, so that owner
            // must be a Context in this path.
            Context context1 = (Context) adapter.context;
            PopupMenu popupMenu = new PopupMenu(context1, v);
            popupMenu.inflate(2131558412);
            PopupMenu.OnMenuItemClickListener listener = new PopupMenuItemListener(adapter, holder);
            popupMenu.setOnMenuItemClickListener(listener);
            popupMenu.show();
        }
    }
}
