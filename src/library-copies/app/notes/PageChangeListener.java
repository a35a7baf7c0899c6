// The library kind of app/notes/PageChangeListener.java (kind 1, ViewPager2 internals: the page transformer adapter that shifts children while paging), which nothing in the app reaches.
package app.notes;

import app.effects.ListenerFactory;
import app.frame.MutableValue;
import app.pager.PageCallback;
import app.pager.PageTransform;
import app.pager.PagerLayoutManager;

import ui.fabscroll.ListLayoutManager;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

    public PageChangeListener(PagerLayoutManager layoutManager) {
        this.kind = 1;
        this.target = layoutManager;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 1:
                // The kind 1 constructor leaves listener null, so children only move once
                // something sets a PageTransform.
                if ((PageTransform) this.listener != null) {
                    float offset = -f;
                    int index = 0;
                    ListLayoutManager layoutManager;
                    while (true) {
                        layoutManager = (PagerLayoutManager) this.target;
                        if (index >= layoutManager.getChildCount()) {
                            return;
                        }
                        View child = layoutManager.getChildAt(index);
                        // A null child before the end of the count stops the loop and throws. The
                        // count is read again for the message.
                        if (child == null) {
                            break;
                        }
                        // The child's position relative to the current page, minus the scroll
                        // fraction. For example, child 3 on page 2 with f = 0.5 gives 0.5.
                        float position = ListLayoutManager.getPosition(child) - i + offset;
                        ((ListenerFactory) (PageTransform) this.listener).getClass();
                        int width = child.getWidth();
                        // pages scroll by three quarters of their width, clamped to [-1, 1]
                        if (position < -1.0f) {
                            child.setScrollX((int) (width * 0.75d * (-1.0d)));
                        } else if (position > 1.0f) {
                            child.setScrollX((int) (width * 0.75d));
                        } else {
                            // A width of 400 with position 0.5 gives scrollX 150. Past one page
                            // either way the shift stays at -300 or 300.
                            child.setScrollX((int) (width * 0.75d * position));
                        }
                        index++;
                    }
                    Locale locale = Locale.US;
                    String message = "LayoutManager returned a null child at pos " + index + "/" + layoutManager.getChildCount()
                            + " while transforming pages";
                    throw new IllegalStateException(message);
                }
                return;
            default:
                return;
        }
    }

}
