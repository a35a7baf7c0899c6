/*
 * Caches the subviews of a text note row; MainAdapter.onCreateViewHolder fills the fields for view
 * type 1 and onBindViewHolder reads them, so they stay null until the adapter assigns them.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.wasabeef.richeditor.RichEditor;

public final class NoteViewHolder extends BaseViewHolder {
    public RichEditor contentEditor;
    public TextView alarmView;
    public LinearLayout alarmLayout;
    public LinearLayout phoneLayout;
    public LinearLayout attachmentLayout;
    public ImageButton pinButton;
    public ImageButton menuButton;
    public TextView phoneView;
    public TextView titleView;
    public ImageButton deleteButton;
    public View divider;
    public NoteViewHolder(View view) {
        super(view);
    }
}
