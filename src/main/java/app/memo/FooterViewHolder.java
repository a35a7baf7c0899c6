/*
 * Holds the footer row's text view, which MainAdapter assigns when it inflates view type -1.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

public final class FooterViewHolder extends BaseViewHolder {
    public TextView textView;
    public FooterViewHolder(View view) {
        super(view);
    }
}
