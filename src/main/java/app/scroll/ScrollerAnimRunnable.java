/*
 * Shows or hides a FastScrollerRecyclerView by animating its X translation. Each run cancels a
 * started mAnimatorSet and replaces it, so only one hide or show animation runs at a time. Hiding
 * is skipped while the handle is pressed. Showing ends by scheduling the next hide, so the
 * scroller slides away again unless mKeepHidden is set.
 */
package app.scroll;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.garnorio.notepad.ui.FastScrollerRecyclerView;

import app.anim.ScrollAnimatorListener;

import t1.a_2;

public final class ScrollerAnimRunnable implements Runnable {

    // 0 hides the scroller, any other value shows it again
    public final int mode;
    public final FastScrollerRecyclerView scroller;

    public ScrollerAnimRunnable(FastScrollerRecyclerView scroller, int i) {
        this.mode = i;
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        FastScrollerRecyclerView target = this.scroller;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(target, "this$0");
                View view = target.mHandle;
                Intrinsics.checkNotNull(view);
                // A pressed handle means a drag is under way, so the scroller stays put; the touch
                // listener schedules another hide on release.
                if (view.isPressed()) {
                    return;
                }
                AnimatorSet animatorSet = target.mAnimatorSet;
                if (animatorSet != null && animatorSet.isStarted()) {
                    AnimatorSet animatorSet2 = target.mAnimatorSet;
                    Intrinsics.checkNotNull(animatorSet2);
                    animatorSet2.cancel();
                }
                target.mAnimatorSet = new AnimatorSet();
                ObjectAnimator animationX = ObjectAnimator.ofFloat(target, FrameLayout.TRANSLATION_X, new float[]{target.mHiddenTranslationX});
                Intrinsics.checkNotNullExpressionValue(animationX, "ofFloat(...)");
                animationX.setInterpolator(new a_2(0));
                animationX.setDuration(150L);
                View view2 = target.mHandle;
                if (view2 != null) {
                    // The handle is disabled as the hide starts, and the show path enables it
                    // again.
                    view2.setEnabled(false);
                }
                AnimatorSet animatorSet3 = target.mAnimatorSet;
                Intrinsics.checkNotNull(animatorSet3);
                animatorSet3.play(animationX);
                AnimatorSet animatorSet4 = target.mAnimatorSet;
                Intrinsics.checkNotNull(animatorSet4);
                animatorSet4.start();
                break;
            }

            default: {
                // With mKeepHidden set nothing runs, not even scheduleHide, and the handle keeps
                // its current state.
                if (target.mKeepHidden) {
                    break;
                }
                View view = target.mHandle;
                Intrinsics.checkNotNull(view);
                view.setEnabled(true);
                // No new animation starts while one is already sliding in or the scroller already
                // sits at translation 0, so repeated show requests do not restart it.
                if (!target.mAnimatingIn && target.getTranslationX() != 0.0f) {
                    AnimatorSet animatorSet = target.mAnimatorSet;
                    if (animatorSet != null && animatorSet.isStarted()) {
                        AnimatorSet animatorSet2 = target.mAnimatorSet;
                        Intrinsics.checkNotNull(animatorSet2);
                        animatorSet2.cancel();
                    }

                    target.mAnimatorSet = new AnimatorSet();
                    ObjectAnimator animationX = ObjectAnimator.ofFloat(target, FrameLayout.TRANSLATION_X, new float[]{0.0f});
                    Intrinsics.checkNotNullExpressionValue(animationX, "ofFloat(...)");
                    animationX.setInterpolator(new a_2(2));
                    animationX.setDuration(100L);
                    animationX.addListener(new ScrollAnimatorListener(7, target));
                    // mAnimatingIn is set before starting, so an overlapping run fails the check
                    // above instead of starting a second slide-in.
                    target.mAnimatingIn = true;
                    AnimatorSet animatorSet3 = target.mAnimatorSet;
                    Intrinsics.checkNotNull(animatorSet3);
                    animatorSet3.play(animationX);
                    AnimatorSet animatorSet4 = target.mAnimatorSet;
                    Intrinsics.checkNotNull(animatorSet4);
                    animatorSet4.start();
                }
                // Called whether or not an animation started, so every show request ends by
                // scheduling a hide.
                target.scheduleHide();
            }
        }
    }
}
