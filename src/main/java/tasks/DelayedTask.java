package tasks;

import app.notes.NotesFragment;
import app.notes.FavoritesFragment;

/**
 * The list pages' delayed step, posted on the floating button 3 s after their list stops away
 * from the top: it hides the button. Kind 14 is FavoritesFragment's, kind 15 NotesFragment's.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        com.google.android.material.floatingactionbutton.FloatingActionButton fab;
        // Any kind other than 14 is treated as NotesFragment, and a target of the wrong type
        // throws on the cast.
        if (this.kind == 14) {
            fab = ((FavoritesFragment) this.target).binding.fab;
        } else {
            fab = ((NotesFragment) this.target).binding.fab;
        }
        // A button that is already hidden is left as it is.
        if (fab.isShown()) {
            fab.hide();
        }
    }
}
