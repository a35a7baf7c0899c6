/*
 * Bundles NotesFragment's views in final fields that the constructor sets once, so the fragment
 * can use them without looking them up again. The caller supplies every view, and nothing here
 * checks any of them for null.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/** Views of NotesFragment's layout (0x7f0b004f). */
public final class FragmentNotesBinding {
    /**
     * This is the top-level view of the inflated layout.
     */
    public final ConstraintLayout root;
    public final FloatingActionButton fabAudio;
    public final FloatingActionButton fabOcr;
    public final FloatingActionButton fabNew;
    public final FloatingActionMenu fabMenu;
    public final FloatingActionButton fabFolder;
    /**
     * This is the Material floating button, kept apart from the clans buttons inside fabMenu.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * The arguments follow the field order. Because several of them share a type, swapping two fab
     * arguments still compiles and silently binds the wrong button.
     */
    public FragmentNotesBinding(ConstraintLayout root, FloatingActionButton fabAudio, FloatingActionButton fabOcr,
            FloatingActionButton fabNew, FloatingActionMenu fabMenu, FloatingActionButton fabFolder,
            com.google.android.material.floatingactionbutton.FloatingActionButton fab, RecyclerView recyclerView,
            TextView emptyText) {
        this.root = root;
        this.fabAudio = fabAudio;
        this.fabOcr = fabOcr;
        this.fabNew = fabNew;
        this.fabMenu = fabMenu;
        this.fabFolder = fabFolder;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
