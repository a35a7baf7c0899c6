package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a drawing note's row in MainAdapter, showing its name, image, edit, delete and menu
 * buttons.
 */
public final class BrushNoteViewHolder extends BaseViewHolder {
    public ImageButton deleteButton;
    public ImageButton pinButton;
    public ImageButton moreButton;
    public TextView nameView;
    public ImageView imageView;
    /**
     * The constructor sets none of the view fields. They stay null until assigned from outside.
     */
    public BrushNoteViewHolder(View view) {
        super(view);
    }
}
