/*
 * Routes clicks from several buttons of a NotesFragment through one listener type, where the
 * action code fixed at construction picks what a click does. Codes 0, 1 and 3 close the floating
 * action menu without animation and then start NoteActivity, EditTodoListActivity or
 * BrushActivity. Code 2 stores a new ImagePicker in the fragment's ocrResult and closes the menu
 * without starting anything. Any other code scrolls the recycler view back to position 0. Every
 * branch reads the fragment's binding at click time, so a click while that binding is unset throws
 * instead of acting.
 */
package app.notes;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import app.ocr.ImagePicker;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.NoteActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentNotesBinding;

public final class ClickListener implements View.OnClickListener {
    /**
     * Fragment whose binding, ocrResult field and startActivity are used by every branch of
     * onClick.
     */
    public final NotesFragment owner;
    /**
     * Selector for onClick: 0 to 3 each have their own branch, and any other value, for example 4,
     * falls to the scroll-to-top default.
     */
    public final int action;

    public ClickListener(NotesFragment owner, int i) {
        this.owner = owner;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NotesFragment notesFragment = owner;
        switch (i) {
            case 0:
                // Fails at once if owner is null, before any view is touched.
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                FragmentNotesBinding binding = notesFragment.binding;
                if (binding != null) {
                    ((FloatingActionMenu) binding.fabMenu).close(false);
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), NoteActivity.class));
                    break;
                } else {
                    // Throws UninitializedPropertyAccessException when the fragment's binding has
                    // not been set, so no activity is started.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached, because the call above always throws; it only ends the
                    // branch.
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                FragmentNotesBinding binding2 = notesFragment.binding;
                if (binding2 != null) {
                    ((FloatingActionMenu) binding2.fabMenu).close(false);
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), EditTodoListActivity.class));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // The picker is kept in the fragment's ocrResult field rather than a local, and it
                // is stored before the binding check, so it is set even if that check then throws.
                notesFragment.ocrResult = new ImagePicker(notesFragment, null);
                FragmentNotesBinding binding3 = notesFragment.binding;
                if (binding3 != null) {
                    ((FloatingActionMenu) binding3.fabMenu).close(false);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                FragmentNotesBinding binding4 = notesFragment.binding;
                if (binding4 != null) {
                    ((FloatingActionMenu) binding4.fabMenu).close(false);
                    notesFragment.startActivity(new Intent(notesFragment.getActivity(), BrushActivity.class));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Reached for every action value outside 0 to 3.
            default:
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                FragmentNotesBinding binding5 = notesFragment.binding;
                if (binding5 != null) {
                    ((RecyclerView) binding5.recyclerView).scrollToPosition(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
