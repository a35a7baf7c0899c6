/*
 * Scrolls a RecyclerView from drags on the fast scroller's handle, after first passing each event
 * to the scroller's own touch listener if it has one. ACTION_DOWN halts motion and records the
 * start. ACTION_MOVE turns finger travel, as a fraction of the bar height, into the same fraction
 * of the list's scroll range. ACTION_UP releases the handle and schedules hiding. Other actions
 * are only forwarded, and every event is reported as consumed.
 */
package app.scroll;

import I1.L_2;
import I1.a0;
import I1.v_2;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.ui.FastScrollerRecyclerView;

public final class FastScrollerTouchListener implements View.OnTouchListener {

    public float barHeight;
    /**
     * Holds the touch Y in the scroller's coordinates at the previous event. It is updated after
     * each move so every move scrolls only by its own increment, and it is set to -1 after
     * release.
     */
    public float initialTouchY;
    public int initialAppBarOffset;

    public final FastScrollerRecyclerView scroller;

    public FastScrollerTouchListener(FastScrollerRecyclerView scroller) {
        this.scroller = scroller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        FastScrollerRecyclerView target = this.scroller;
        if (target.getMOnTouchListener() != null) {
            target.getMOnTouchListener().onTouch(view, event);
        }
        if (event.getActionMasked() == 0) {
            View view2 = target.getMHandle();
            if (view2 != null) {
                view2.setPressed(true);
            }

            RecyclerView recyclerView2 = target.getMRecyclerView();
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setScrollState(0);
            a0 flinger = recyclerView2.v0;
            flinger.z.removeCallbacks(flinger);
            flinger.v.abortAnimation();
            L_2 layoutManager = recyclerView2.F;
            if (layoutManager != null) {
                v_2 smoothScroller = layoutManager.e;
                if (smoothScroller != null) {
                    smoothScroller.i();
                }
            }

            RecyclerView recyclerView3 = target.getMRecyclerView();
            Intrinsics.checkNotNull(recyclerView3);
            // 2 is View.SCROLL_AXIS_VERTICAL; the nested scroll started here is stopped on
            // ACTION_UP.
            recyclerView3.startNestedScroll(2);

            this.barHeight = target.getMBar().getHeight();

            View bar2 = target.getMHandle();

            Intrinsics.checkNotNull(bar2);
            // The event Y is shifted by the handle's and then the bar's Y offset, so down and move
            // positions are measured in the same frame.
            float localTouchY = event.getY() + bar2.getY();

            bar2 = target.getMBar();
            Intrinsics.checkNotNull(bar2);
            this.initialTouchY = localTouchY + bar2.getY();
            this.initialAppBarOffset = target.getMAppBarLayoutOffset();
        } else if (event.getActionMasked() == 2) {
            float localTouchY = event.getY();

            View bar2 = target.getMHandle();
            Intrinsics.checkNotNull(bar2);
            localTouchY += bar2.getY();

            bar2 = target.getMBar();
            Intrinsics.checkNotNull(bar2);
            localTouchY += bar2.getY();

            bar2 = target.getMBar();
            Intrinsics.checkNotNull(bar2);
            // Adds how much the bar has shrunk since ACTION_DOWN, so a height change does not read
            // as finger travel.
            localTouchY += this.barHeight - bar2.getHeight();

            // Example: with barHeight 1000 and a 50 px move, touchOffsetY is 0.05, and with a
            // scroll range of 20000 that gives rawY 1000.
            float touchOffsetY = (localTouchY - this.initialTouchY) / this.barHeight;

            RecyclerView recyclerView2 = target.getMRecyclerView();
            Intrinsics.checkNotNull(recyclerView2);
            int rawY = (int) (recyclerView2.computeVerticalScrollRange() * touchOffsetY);

            // Folds in any change the app bar offset made since the last event. For example,
            // initial 0, rawY 1000 and current -200 give delta 1200.
            int delta = this.initialAppBarOffset + rawY - target.getMAppBarLayoutOffset();

            RecyclerView recyclerView4 = target.mRecyclerView;
            if (recyclerView4 != null && target.mHandle != null) {

                // A failing scrollBy is only printed, so the position bookkeeping below still
                // runs.
                try {
                    recyclerView4.scrollBy(0, delta);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            this.initialTouchY = localTouchY;
            this.initialAppBarOffset = target.getMAppBarLayoutOffset();
        } else if (event.getActionMasked() == 1) {
            this.initialTouchY = -1.0f;
            RecyclerView recyclerView5 = target.getMRecyclerView();
            Intrinsics.checkNotNull(recyclerView5);
            recyclerView5.stopNestedScroll();

            View bar3 = target.getMHandle();
            Intrinsics.checkNotNull(bar3);
            bar3.setPressed(false);

            target.scheduleHide();
        }
        return true;
    }
}
