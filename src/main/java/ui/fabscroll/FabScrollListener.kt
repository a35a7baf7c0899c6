package ui.fabscroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notes.EditTodoFragment
import app.notes.NotesFragment
import app.notes.TodoFragment
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garnorio.notepad.ui.FastScrollerRecyclerView
import ui.fastscroll.FastScrollerRunnable
import kotlin.math.min

// Scroll listener shared by the fast scroller, the list fragments' floating buttons
// and FastScrollerRecyclerView; [kind] selects which one [target] is.
class FabScrollListener(val kind: Int, val target: Any): RecyclerView.OnScrollListener() {

    /**
     * Dispatches on [kind]: 0 updates the FastScroller thumb, 1–3 do nothing on scroll, and any
     * other value relayouts a FastScrollerRecyclerView.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val fastScroller = target as FastScroller
                // A view is scrollable on an axis only when its content range exceeds the view
                // size and the view is at least minScrollSize; the result is stored before the
                // thumb math relies on it.
                val rangeY = fastScroller.recyclerView.computeVerticalScrollRange().also {
                    fastScroller.isVerticalScrollable = (it - fastScroller.viewHeight > 0) &&
                            (fastScroller.viewHeight >= fastScroller.minScrollSize)
                }
                val rangeX = fastScroller.recyclerView.computeHorizontalScrollRange().also {
                    fastScroller.isHorizontalScrollable = (it - fastScroller.viewWidth > 0) &&
                            (fastScroller.viewWidth >= fastScroller.minScrollSize)
                }
                val isVerticalScrollOrHorizontalScroll = fastScroller.isVerticalScrollable || fastScroller.isHorizontalScrollable
                // With nothing to scroll the scroller returns to state 0 and the thumb fields keep
                // their last values; setState is skipped when already 0.
                if (!isVerticalScrollOrHorizontalScroll) {
                    if (fastScroller.state != 0) {
                        fastScroller.setState(0)
                    }
                    return
                }
                if (fastScroller.isVerticalScrollable) {
                    // Uses the offset plus half the view, scaled by view/range. Example:
                    // viewHeight 1000, offsetY 500, rangeY 4000 gives (500 + 500) * 1000 / 4000 =
                    // 250. rangeY is above viewHeight here, so it is never zero.
                    fastScroller.thumbY = ((fastScroller.viewHeight.toFloat() / 2 + offsetY) * fastScroller.viewHeight.toFloat() / rangeY).toInt()
                    // Integer division; with viewHeight 1000 and rangeY 4000 this is 250, and min
                    // caps it at the view height.
                    fastScroller.thumbHeight = min(fastScroller.viewHeight, fastScroller.viewHeight * fastScroller.viewHeight / rangeY)
                }
                if (fastScroller.isHorizontalScrollable) {
                    // Same mapping as the vertical thumb, using widths and the horizontal offset.
                    fastScroller.thumbX = ((fastScroller.viewWidth.toFloat() / 2 + offsetX) * fastScroller.viewWidth.toFloat() / rangeX).toInt()
                    fastScroller.thumbWidth = min(fastScroller.viewWidth, fastScroller.viewWidth * fastScroller.viewWidth / rangeX)
                }
                // Only states 0 and 1 move to 1, so any other state the scroller is in is left
                // unchanged by scrolling.
                if (fastScroller.state == 0 || fastScroller.state == 1) {
                    fastScroller.setState(1)
                }
            }
            // The fragment kinds react only to scroll state changes, not to each scroll delta.
            1, 2, 3 -> {}
            else -> {
                // Request a new layout, then post a follow-up update of the scroller
                val fastScrollerRecyclerView = target as FastScrollerRecyclerView
                fastScrollerRecyclerView.requestLayout()
                // Posted so the scroller update runs after the layout requested above, not during
                // this scroll callback.
                fastScrollerRecyclerView.post(FastScrollerRunnable(fastScrollerRecyclerView, 1))
            }
        }
    }

    /**
     * Kinds 1–3 drive the fragment's floating button; kind 0 and others ignore state changes.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> {
                val fragment = target as TodoFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // When the list is idle away from position 0, refreshTask is posted after
                        // 3 s; at position 0 the button is hidden right away if shown.
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                    // Dragging cancels any pending refreshTask so it cannot fire mid-gesture, and
                    // shows the button if the list is past position 0.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                                (fragment.binding.fab as FloatingActionButton).f(true)
                            }
                        }
                    }
                    else -> {
                        // Settling back to position 0 cancels the pending task and hides the
                        // button.
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as EditTodoFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The menu check is repeated inside; the menu is animated with q0 and made
                        // visible on idle only when c() holds.
                        if ((fragment.binding.fabMenu as FloatingActionMenu).c()) {
                            val menu = fragment.binding.fabMenu as FloatingActionMenu
                            if (menu.c()) {
                                menu.startAnimation(menu.q0)
                                menu.visibility = View.VISIBLE
                            }
                        }
                        // Same idle handling of the floating button as in kind 1.
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // While dragging, b() is called on the menu only when c() is false.
                        if (!(fragment.binding.fabMenu as FloatingActionMenu).c()) {
                            (fragment.binding.fabMenu as FloatingActionMenu).b()
                        }
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        // Same dragging handling of the floating button as in kind 1.
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                                (fragment.binding.fab as FloatingActionButton).f(true)
                            }
                        }
                    }
                    else -> {
                        // Same settling handling as in kind 1.
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                }
            }
            3 -> {
                // Kind 3 repeats kind 2's menu and button handling for NotesFragment.
                val fragment = target as NotesFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if ((fragment.binding.fabMenu as FloatingActionMenu).c()) {
                            val menu = fragment.binding.fabMenu as FloatingActionMenu
                            if (menu.c()) {
                                menu.startAnimation(menu.q0)
                                menu.visibility = View.VISIBLE
                            }
                        }
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                            (fragment.binding.fab as FloatingActionButton).postDelayed(fragment.refreshTask, 3000L)
                        } else {
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (!(fragment.binding.fabMenu as FloatingActionMenu).c()) {
                            (fragment.binding.fabMenu as FloatingActionMenu).b()
                        }
                        (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                        if (!(fragment.binding.fab as FloatingActionButton).isShown) {
                            if ((recyclerView.layoutManager as LinearLayoutManager).K0() > 0) {
                                (fragment.binding.fab as FloatingActionButton).f(true)
                            }
                        }
                    }
                    else -> {
                        if ((recyclerView.layoutManager as LinearLayoutManager).K0() == 0) {
                            (fragment.binding.fab as FloatingActionButton).removeCallbacks(fragment.refreshTask)
                            if ((fragment.binding.fab as FloatingActionButton).isShown) {
                                (fragment.binding.fab as FloatingActionButton).d(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
