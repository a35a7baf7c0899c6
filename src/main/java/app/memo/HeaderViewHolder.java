/*
 * Holds the title text view of a section header row, which is MainAdapter's view type 0.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends BaseViewHolder {
    public TextView titleView;
    public HeaderViewHolder(View view) {
        super(view);
    }
}
