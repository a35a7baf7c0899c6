/*
 * Drives the visibility of a notes fragment's floating action button, and for two fragment kinds
 * its floating action menu, from a RecyclerView's scroll state and the first visible item
 * position. The number [kind] chooses the cast for [target]: 1 is FavoritesFragment, 2 is
 * NoteListFragment and 3 is NotesFragment. When the list comes to rest below the top, the
 * fragment's refreshTask is posted on the button with a 3000 ms delay. Starting a drag cancels
 * that pending task, and so does settling at the top. The recycler must use a LinearLayoutManager,
 * because each branch casts to it and a wrong type throws ClassCastException.
 */
package ui.fabscroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notes.NoteListFragment
import app.notes.NotesFragment
import app.notes.FavoritesFragment
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Scroll listener shared by the fast scroller, the list fragments' floating buttons
// and FastScrollerRecyclerView; [kind] selects which one [target] is.
class FabScrollListener(val kind: Int, val target: Any): RecyclerView.OnScrollListener() {

    /**
     * Nothing happens on pixel scrolls for any kind, so all showing and hiding is driven by state
     * changes below.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1, 2, 3 -> {}
        }
    }

    /**
     * Example of the sequence: the list goes idle at first visible position 5, so refreshTask is
     * queued for 3000 ms. If the user drags again within that time, the DRAGGING branch removes
     * the task before it runs.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> {
                // The target must match the kind, or this cast throws ClassCastException.
                val fragment = target as FavoritesFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // A position above 0 means the first item has scrolled out of view. An
                        // empty list returns RecyclerView.NO_POSITION (-1), which falls to the
                        // else branch and hides the button.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            // The isShown check avoids starting a hide animation on a button that
                            // is already hidden.
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                    // The pending task is cancelled first so that a task queued at the previous
                    // idle cannot run during the drag. The button is then shown only when the list
                    // is away from the top.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                                (fragment.binding.fab as FloatingActionButton).show()
                            }
                        }
                    }
                    else -> {
                        // This branch covers SCROLL_STATE_SETTLING. It acts only at exactly
                        // position 0, so an empty list (-1) leaves the button and any queued task
                        // untouched here.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                }
            }
            // This branch has the same button logic as kind 1, plus handling for the fabMenu.
            2 -> {
                val fragment = target as NoteListFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The menu check is repeated inside; the menu is animated with showMenu and made
                        // visible on idle only when isMenuHidden() holds.
                        if ((fragment.binding.fabMenu as FloatingActionMenu).isMenuHidden()) {
                            val menu = fragment.binding.fabMenu as FloatingActionMenu
                            if (menu.isMenuHidden()) {
                                menu.showMenu(true)
                                // Visibility is set after showMenu so that the menu is on screen
                                // even if it was set invisible elsewhere.
                                menu.visibility = View.VISIBLE
                            }
                        }
                        // The button logic runs after the menu is restored, so both can change in
                        // one idle event.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // While dragging, hideMenu is called on the menu only when isMenuHidden() is false.
                        if (!(fragment.binding.fabMenu as FloatingActionMenu).isMenuHidden()) {
                            (fragment.binding.fabMenu as FloatingActionMenu).hideMenu(true)
                        }
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        // The button is shown only if it is hidden and the list is not at its
                        // first item.
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                                (fragment.binding.fab as FloatingActionButton).show()
                            }
                        }
                    }
                    else -> {
                        // Only settling back onto the first item cancels the queued task and hides
                        // the button.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                }
            }
            // This branch matches kind 2 line for line, with NotesFragment as the target. A change
            // to one branch needs the same change in the other.
            3 -> {
                val fragment = target as NotesFragment
                when (newState) {
                    // At idle, the menu comes back and refreshTask is scheduled as in the other
                    // kinds.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if ((fragment.binding.fabMenu as FloatingActionMenu).isMenuHidden()) {
                            val menu = fragment.binding.fabMenu as FloatingActionMenu
                            if (menu.isMenuHidden()) {
                                menu.showMenu(true)
                                menu.visibility = View.VISIBLE
                            }
                        }
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                    // Dragging collapses an open menu with animation, then cancels the pending
                    // refresh.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (!(fragment.binding.fabMenu as FloatingActionMenu).isMenuHidden()) {
                            (fragment.binding.fabMenu as FloatingActionMenu).hideMenu(true)
                        }
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                                (fragment.binding.fab as FloatingActionButton).show()
                            }
                        }
                    }
                    else -> {
                        // As in the other kinds, settling at position 0 cancels the task and hides
                        // the button.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).hide()
                            }
                        }
                    }
                }
            }
        }
    }
}
