// FabScrollListener: the branches of onScrolled that copy library internals (kind 0: androidx RecyclerView's
// FastScroller; other kinds: a fast-scroller RecyclerView), moved unchanged; kinds 1-3 are the app's.
import com.garnorio.notepad.ui.FastScrollerRecyclerView
import ui.fastscroll.FastScrollerRunnable
import kotlin.math.min

    // FabScrollListener.onScrolled, kind 0 (RecyclerView FastScroller copy):
            0 -> {
                // The offsets come from the RecyclerView passed to onScrolled, while the ranges
                // below come from the scroller's own recyclerView.
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val fastScroller = target as FastScroller
                // An axis counts as scrollable only when its content range exceeds the view's size
                // and that size is at least minScrollSize. For example, range 2000, viewHeight 500
                // and minScrollSize 48 give vertical scrolling.
                val rangeY = fastScroller.recyclerView.computeVerticalScrollRange().also {
                    fastScroller.isVerticalScrollable = (it - fastScroller.viewHeight > 0) &&
                            (fastScroller.viewHeight >= fastScroller.minScrollSize)
                }
                val rangeX = fastScroller.recyclerView.computeHorizontalScrollRange().also {
                    fastScroller.isHorizontalScrollable = (it - fastScroller.viewWidth > 0) &&
                            (fastScroller.viewWidth >= fastScroller.minScrollSize)
                }
                val isVerticalScrollOrHorizontalScroll = fastScroller.isVerticalScrollable || fastScroller.isHorizontalScrollable
                // With neither axis scrollable, the state drops to 0 (only if it is not already 0)
                // and the thumb positions and sizes keep their old values.
                if (!isVerticalScrollOrHorizontalScroll) {
                    if (fastScroller.state != 0) {
                        fastScroller.setState(0)
                    }
                    return
                }
                if (fastScroller.isVerticalScrollable) {
                    // thumbY maps the middle of the visible window onto the view height. With
                    // viewHeight 500, offsetY 750 and rangeY 2000: (250 + 750) * 500 / 2000 = 250.
                    // thumbHeight is min(500, 500 * 500 / 2000) = 125, using integer division.
                    fastScroller.thumbY = ((fastScroller.viewHeight.toFloat() / 2 + offsetY) * fastScroller.viewHeight.toFloat() / rangeY).toInt()
                    fastScroller.thumbHeight = min(fastScroller.viewHeight, fastScroller.viewHeight * fastScroller.viewHeight / rangeY)
                }
                if (fastScroller.isHorizontalScrollable) {
                    // This uses the same mapping as the vertical case, with width, offsetX and
                    // rangeX.
                    fastScroller.thumbX = ((fastScroller.viewWidth.toFloat() / 2 + offsetX) * fastScroller.viewWidth.toFloat() / rangeX).toInt()
                    fastScroller.thumbWidth = min(fastScroller.viewWidth, fastScroller.viewWidth * fastScroller.viewWidth / rangeX)
                }
                // The state is moved to 1 only from 0 or 1. Any other state is left as it is by
                // scrolling.
                if (fastScroller.state == 0 || fastScroller.state == 1) {
                    fastScroller.setState(1)
                }
            }
    // FabScrollListener.onScrolled, other kinds (FastScrollerRecyclerView):
            else -> {
                // Request a new layout, then post a follow-up update of the scroller
                val fastScrollerRecyclerView = target as FastScrollerRecyclerView
                fastScrollerRecyclerView.requestLayout()
                // Posting queues the runnable on the view's message queue, so it runs after this
                // callback returns, not during the scroll.
                fastScrollerRecyclerView.post(FastScrollerRunnable(fastScrollerRecyclerView, 1))
            }
