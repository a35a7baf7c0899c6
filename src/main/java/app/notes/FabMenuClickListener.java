package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.internal.ads.hd;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.NoteActivity;

import kotlin.jvm.internal.Intrinsics;

import layouts.NoteListBinding;

/**
 * A single listener serves several floating menu buttons. action selects what a click does.
 */
public final class FabMenuClickListener implements View.OnClickListener {

    public final int action;
    public final NoteListFragment owner;

    public FabMenuClickListener(int i, NoteListFragment noteListFragment) {
        this.action = i;
        this.owner = noteListFragment;
    }

    @Override
    public final void onClick(View button) {
        // Actions 0, 1 and 3 close the menu with animation, then open an editor. The editor gets
        // the folder spinner's selected position as the "folder" extra.
        switch (this.action) {
            case 0: {
                NoteListFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NoteListBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent noteIntent = new Intent(owner.context(), NoteActivity.class);
                NoteListBinding binding2 = owner.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is the spinner position, not a folder ID.
                noteIntent.putExtra("folder", ((Spinner) binding2.folderSpinner).getSelectedItemPosition());
                owner.startIntent(noteIntent);
                return;
            }
            case 1: {
                NoteListFragment owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                NoteListBinding binding = owner2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent editTodoIntent = new Intent(owner2.context(), EditTodoListActivity.class);
                NoteListBinding binding2 = owner2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editTodoIntent.putExtra("folder", ((Spinner) binding2.folderSpinner).getSelectedItemPosition());
                owner2.startIntent(editTodoIntent);
                return;
            }
            case 2: {
                NoteListFragment owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Only stores pendingImage and closes the menu. No activity is started here.
                owner3.pendingImage = new hd(owner3, null);
                NoteListBinding binding = owner3.binding;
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
                NoteListBinding binding = owner4.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionMenu) binding.fabMenu).close(true);
                Intent brushIntent = new Intent(owner4.context(), BrushActivity.class);
                NoteListBinding binding2 = owner4.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                owner4.startIntent(brushIntent.putExtra("folder", ((Spinner) binding2.folderSpinner).getSelectedItemPosition()));
                return;
            }
            // Any other action value scrolls the list back to the top.
            default: {
                NoteListFragment owner5 = this.owner;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                NoteListBinding binding = owner5.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
                return;
            }
        }
    }
}
