/*
 * Handles clicks for several NoteListFragment buttons, choosing the behaviour by the code given at
 * construction. Codes 0, 1 and 3 close the floating menu and open the note, to-do or brush editor,
 * passing the folder spinner's selected position as the "folder" extra. Code 2 stores a new
 * ImagePicker on the fragment and closes the menu. Any other code scrolls the note list back to
 * the top. Every case reads the fragment's binding and throws if it is not set.
 */
package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import app.ocr.ImagePicker;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.NoteActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityEditTodoListBinding;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * 0 is a note, 1 a to-do list, 2 an image picker and 3 a brush note; anything else scrolls.
     */
    public final int action;
    public final NoteListFragment owner;

    public ToolbarClickListener(int i, NoteListFragment noteListFragment) {
        this.action = i;
        this.owner = noteListFragment;
    }

    @Override
    public final void onClick(View button) {
        switch (this.action) {
            case 0: {
                NoteListFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ActivityEditTodoListBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent noteIntent = new Intent(owner.requireContext(), NoteActivity.class);
                ActivityEditTodoListBinding binding2 = owner.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The extra is the spinner's selected position, not a folder id, so the editor
                // receives the same index the spinner shows.
                noteIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition());
                owner.startActivity(noteIntent);
                return;
            }
            case 1: {
                NoteListFragment owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ActivityEditTodoListBinding binding = owner2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent editTodoIntent = new Intent(owner2.requireContext(), EditTodoListActivity.class);
                ActivityEditTodoListBinding binding2 = owner2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same folder extra as the note case, so a new to-do list starts in the visible
                // folder.
                editTodoIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition());
                owner2.startActivity(editTodoIntent);
                return;
            }
            case 2: {
                NoteListFragment owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Stored on the fragment. This case starts no activity itself and passes no
                // folder.
                owner3.pendingImage = new ImagePicker(owner3, null);
                ActivityEditTodoListBinding binding = owner3.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                return;
            }
            case 3: {
                NoteListFragment owner4 = this.owner;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                ActivityEditTodoListBinding binding = owner4.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent brushIntent = new Intent(owner4.requireContext(), BrushActivity.class);
                ActivityEditTodoListBinding binding2 = owner4.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // putExtra returns the same Intent, so it can be passed straight to startActivity.
                owner4.startActivity(brushIntent.putExtra("folder", ((Spinner) binding2.spinnerFolders).getSelectedItemPosition()));
                return;
            }
            default: {
                NoteListFragment owner5 = this.owner;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                ActivityEditTodoListBinding binding = owner5.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.list).smoothScrollToPosition(0);
                return;
            }
        }
    }
}
