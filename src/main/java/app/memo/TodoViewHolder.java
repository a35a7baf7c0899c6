package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class TodoViewHolder extends BaseViewHolder {
    public TextView titleView;
    public ImageButton deleteButton;
    public TodoViewHolder(View view) {
        super(view);
    }
}
