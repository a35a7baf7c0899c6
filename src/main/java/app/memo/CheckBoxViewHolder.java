/*
 * Holds a checkbox and a title text view for one row; the public fields are assigned by whoever
 * creates the holder.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckBoxViewHolder extends BaseViewHolder {
    public CheckBox checkBox;
    public TextView titleView;
    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
