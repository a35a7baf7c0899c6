package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout activity_todo_edit (EditTodoListActivity): the list's date, reminder and
 * phone buttons, its items, and the field and button that add an item.
 */
public final class ActivityEditTodoListBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    /**
     * EditorDatePickerListener action 0 writes the picked date on this button as yyyy.MM.dd.
     */
    public final Button dateButton;
    public final Button alarmButton;
    public final Button phoneButton;
    public final RecyclerView recyclerView;
    public final EditText input;
    public final Button saveButton;

    /**
     * Every view comes in already found. No lookup happens here, so a null argument stays null in
     * its field.
     */
    public ActivityEditTodoListBinding(LinearLayout root, Toolbar toolbar, Button dateButton, Button alarmButton,
                                       Button phoneButton, RecyclerView recyclerView, EditText input, Button saveButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.dateButton = dateButton;
        this.alarmButton = alarmButton;
        this.phoneButton = phoneButton;
        this.recyclerView = recyclerView;
        this.input = input;
        this.saveButton = saveButton;
    }
}
