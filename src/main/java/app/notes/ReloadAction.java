/*
 * A Runnable that does one of two things to a NoteListFragment's views, chosen by the code given
 * at construction. Code 0 moves the folder spinner to the fragment's current folderIndex. Any
 * other code hides the floating button if it is showing. It reads the binding when it runs, so it
 * needs the fragment's view to exist at that time.
 */
package app.notes;

import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityEditTodoListBinding;

public final class ReloadAction implements Runnable {

    /**
     * 0 selects the spinner case; any other value selects the button case.
     */
    public final int action;
    public final NoteListFragment owner;

    public ReloadAction(int i, NoteListFragment noteListFragment) {
        this.action = i;
        this.owner = noteListFragment;
    }

    @Override
    public final void run() {
        NoteListFragment owner = this.owner;
        switch (this.action) {
            case 0: {
                ActivityEditTodoListBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Read when run, not when constructed, so it reflects any change made in between.
                int folderIndex = owner.folderIndex;
                ((Spinner) binding.spinnerFolders).setSelection(folderIndex);
                return;
            }
            default: {
                ActivityEditTodoListBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides only when the button is shown, so running this on an already hidden button
                // changes nothing.
                if (((FloatingActionButton) binding.fab).isShown()) {
                    ActivityEditTodoListBinding binding2 = owner.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding2.fab).hide();
                }
                return;
            }
        }
    }
}
