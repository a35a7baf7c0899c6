/*
 * Caches the subviews of a to-do group row, MainAdapter's view type 2, including the nested memo
 * list and the overflow count label; onCreateViewHolder assigns the fields and onBindViewHolder
 * fills them.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TodoGroupViewHolder extends BaseViewHolder {
    public LinearLayout alarmLayout;
    public TextView alarmView;
    public LinearLayout phoneLayout;
    public TextView phoneView;
    public ImageButton pinButton;
    public ImageButton menuButton;
    public TextView countView;
    public ImageButton deleteButton;
    public RecyclerView itemsView;
    public TextView titleView;
    public TodoGroupViewHolder(View view) {
        super(view);
    }
}
