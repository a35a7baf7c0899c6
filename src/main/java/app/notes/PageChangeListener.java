/*
 * Turns a ViewPager2 page change into two updates on HomeFragment's screen: the shared
 * MutableState gets the new index, which recomposes whatever reads it, and the toolbar title is
 * set from a string chosen by position. kind is 0 from the only constructor, so onPageSelected
 * always takes its single case. The scroll-state callback and both private helpers do nothing.
 */
package app.notes;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public Object listener;
    public final Object target;

    private final void notifyPageReset(int i) {
    }

    private final void resetPageOffset(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ((MutableState) this.listener).setValue(Integer.valueOf(i));
                homeFragment.getClass();
                // toolbar title string for the selected page
                int i2 = 2131689728;
                // Pages 0 to 3 each get their own title. Any higher index, such as 4 or 7, shares
                // the fallback title.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                i2 = 2131689511;
                            } else {
                                i2 = 2131689598;
                            }
                        } else {
                            i2 = 2131689584;
                        }
                    } else {
                        i2 = 2131689521;
                    }
                }
                Toolbar toolbar = homeFragment.toolbar;
                // When there is no toolbar the title is skipped. A null context sets a null title,
                // which clears it instead of throwing.
                if (toolbar != null) {
                    Context context = homeFragment.context;
                    toolbar.setTitle(context != null ? context.getString(i2) : null);
                    break;
                }
                break;
        }
    }

    public PageChangeListener(HomeFragment homeFragment, MutableState mutableValue) {
        this.kind = 0;
        this.target = homeFragment;
        this.listener = mutableValue;
    }
}
