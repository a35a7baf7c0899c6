package app.support;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout activity_todo (TodoListActivity), in the order its bind checks them: the
 * alarm (category), date and dial (location) buttons carry the list's reminder, date and phone.
 */
public final class TodoBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final Button alarmButton;
    public final Button dateButton;
    public final Button phoneButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * The views are stored exactly as given, with no null checks. The caller must have found every
     * view first.
     */
    public TodoBinding(LinearLayout root, FrameLayout adContainer, Button alarmButton, Button dateButton,
                       Button phoneButton, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.alarmButton = alarmButton;
        this.dateButton = dateButton;
        this.phoneButton = phoneButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
