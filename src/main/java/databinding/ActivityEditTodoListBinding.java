/*
 * Holds the to-do list editor's views in public fields that start out null. The int constructor
 * argument is ignored, so whoever creates the binding must assign each field.
 */
package databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/** Views of NoteListFragment's layout activity_edit_todo_list. */
public final class ActivityEditTodoListBinding {
    public FloatingActionButton fabDate;
    public FloatingActionButton fabImage;
    public FloatingActionButton fabNote;
    public FloatingActionMenu fabMenu;
    public FloatingActionButton fabUndo;
    /**
     * This is the Material button, a different type from the clans buttons that share its simple
     * name.
     */
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public RecyclerView list;
    public Spinner spinnerFolders;
    public TextView text;

    public ActivityEditTodoListBinding(int unused) {
    }
}
