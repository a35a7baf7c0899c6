package app.effects;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.compose.animation.core.Easing;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.ActionListener;

/**
 * Kind 1 is the home pager's page transformer: each page scrolls its content by three quarters of
 * its width times its position, clamped to one page either way. Kind 2 is an overshooting easing
 * for the bar's indent animation. Kind 13 follows a note deleted from the row sheet (DeleteNoteDialog):
 * nothing is left to do, since the deletion's broadcast reloads the list pages.
 */
public final class ListenerFactory implements ViewPager2.PageTransformer, Easing, ActionListener {
    public final int kind;

    /**
     * kind is stored, but none of the three methods reads it.
     */
    public ListenerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transformPage(View page, float position) {
        int width = page.getWidth();
        // Positions beyond one page are pinned to the edge value. Example: width 400 at position
        // 0.5 scrolls 150, and at -2 it scrolls -300.
        if (position < -1.0f) {
            page.setScrollX((int) (width * 0.75d * (-1.0d)));
        } else if (position > 1.0f) {
            page.setScrollX((int) (width * 0.75d));
        } else {
            page.setScrollX((int) (width * 0.75d * position));
        }
    }

    @Override
    public final float transform(float fraction) {
        // A new interpolator with default tension is built on every call. Values above 1 near the
        // end produce the overshoot.
        return new OvershootInterpolator().getInterpolation(fraction);
    }

    @Override
    public final void onAction() {
    }
}
