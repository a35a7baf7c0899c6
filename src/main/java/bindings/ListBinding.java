/*
 * Holds the list screen's root, its add button, its RecyclerView and the text shown when the list
 * has no rows, with one final field per view.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of FavoritesFragment's layout (0x7f0b004d). */
public final class ListBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Arguments are stored in the order given, without checks.
     */
    public ListBinding(ConstraintLayout root, FloatingActionButton fab, RecyclerView recyclerView, TextView emptyView) {
        this.root = root;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
