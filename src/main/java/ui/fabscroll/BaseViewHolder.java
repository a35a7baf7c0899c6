package ui.fabscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The list rows' holder base: androidx RecyclerView.ViewHolder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        // Only passes the row view up. Subclasses look up their own views.
        super(view);
    }
}
