// Moved from app/click/ClickDispatcher.java onClick(View view), switch (kind): kinds 0 (a cancelable dialog's outside touch), 5 (MaterialCalendar),
// 6 (MaterialCalendarView), 7 and 8 (com.github.clans.fab), 9 (AlertController's buttons), 10 (ActionRunnable), 11 (Toolbar) and default
// (Preference): library internals that nothing in the app reaches; the app uses the real libraries.
            case 0: {
                // Kind 0 cancels the dialog on an outside touch only when it is cancelable,
                // currently showing, and its window's close-on-touch-outside attribute allows it.
                CancelableDialog d = (CancelableDialog) target;
                if (d.cancelable && d.isShowing()) {
                    // The theme attribute is read on the first touch only and cached in
                    // closeOnTouch, and closeOnTouchChecked marks the cache as filled. When the
                    // attribute is absent, the default of true applies, so the touch cancels.
                    if (!d.closeOnTouchChecked) {
                        final TypedArray a = d.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        d.closeOnTouch = a.getBoolean(0, true);
                        // The TypedArray is recycled right after its single read, before the cache
                        // flag is set.
                        a.recycle();
                        d.closeOnTouchChecked = true;
                    }
                    if (d.closeOnTouch) {
                        d.cancel();
                    }
                }
                break;
            }
            case 5: {
                final MaterialCalendar picker = (MaterialCalendar) target;
                // Kind 5 swaps calendarSelector between 1 and 2 through setSelector. Any other
                // value leaves the picker as it is.
                int selector = picker.calendarSelector;
                if (selector == 2) {
                    picker.setSelector(1);
                } else if (selector == 1) {
                    picker.setSelector(2);
                }
                break;
            }
            case 6: {
                final MaterialCalendarView cal = (MaterialCalendarView) target;
                // The pressed arrow is found by comparing the clicked view with the two button
                // fields, and the pager moves one page forward or back with smooth scrolling. A
                // click from any other view does nothing.
                if (view == cal.buttonFuture) {
                    cal.pager.setCurrentItem(cal.pager.getCurrentItem() + 1, true);
                } else if (view == cal.buttonPast) {
                    cal.pager.setCurrentItem(cal.pager.getCurrentItem() - 1, true);
                }
                break;
            }
            case 7: {
                final FloatingActionButton fab = (FloatingActionButton) target;
                // The stored listener is called with the button itself as the source. With no
                // listener the click is dropped.
                View.OnClickListener listener = fab.mClickListener;
                if (listener != null) {
                    listener.onClick(fab);
                }
                break;
            }
            case 8: {
                final FloatingActionMenu fam = (FloatingActionMenu) target;
                boolean animate = fam.mIsAnimated;
                // An open menu is closed, with mIsAnimated as the animate flag. Otherwise the
                // opening sequence below runs.
                if (fam.mMenuOpened) {
                    fam.close(animate);
                } else if (!fam.mMenuOpened) {
                    // The background animator starts only when a background colour is set. A
                    // colour of zero skips it.
                    if (fam.mBackgroundColor != 0) {
                        fam.mShowBackgroundAnimator.start();
                    }
                    if (fam.mIconAnimated) {
                        // A custom icon toggle set takes priority. Without one, the close
                        // animation is cancelled before the open animation starts, so the two
                        // never run together.
                        if (fam.mIconToggleSet != null) {
                            fam.mIconToggleSet.start();
                        } else {
                            fam.mCloseAnimatorSet.cancel();
                            fam.mOpenAnimatorSet.start();
                        }
                    }
                    fam.mIsMenuOpening = true;
                    int visibleCount = 0;
                    int delay = 0;
                    // Children are walked from last to first, and each FloatingActionButton that
                    // is not GONE gets its show runnable after a growing delay. Example: with
                    // mAnimationDelayPerItem 50 and three such buttons, the delays are 0, 50 and
                    // 100.
                    int i = fam.getChildCount() - 1;
                    while (i >= 0) {
                        View v = fam.getChildAt(i);
                        if (v instanceof FloatingActionButton && v.getVisibility() != View.GONE) {
                            visibleCount++;
                            fam.mUiHandler.postDelayed(new ButtonAnimRunnable(fam, (FloatingActionButton) v, animate, 0), delay);
                            delay += fam.mAnimationDelayPerItem;
                        }
                        i--;
                    }
                    // The menu runnable fires one step after the last button. With three visible
                    // buttons and 50 per item, it fires at (3 + 1) * 50 = 200.
                    fam.mUiHandler.postDelayed(new MenuAnimRunnable(fam, 0), (visibleCount + 1) * fam.mAnimationDelayPerItem);
                }
                break;
            }
            case 9: {
                final AlertButtons buttons = (AlertButtons) target;
                Message msg = null;
                // The clicked button picks its own stored message, and Message.obtain sends a copy
                // so the stored message stays reusable for later clicks. A button without a
                // message sends nothing of its own.
                if (view == buttons.positiveButton && buttons.positiveMessage != null) {
                    msg = Message.obtain(buttons.positiveMessage);
                } else if (view == buttons.negativeButton && buttons.negativeMessage != null) {
                    msg = Message.obtain(buttons.negativeMessage);
                } else if (view == buttons.neutralButton && buttons.neutralMessage != null) {
                    msg = Message.obtain(buttons.neutralMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Whichever view was clicked, message 1 carrying the dialog is then sent to the
                // handler.
                buttons.handler.obtainMessage(1, buttons.dialog).sendToTarget();
                break;
            }
            case 10: {
                final ActionRunnable runner = (ActionRunnable) target;
                runner.execute();
                break;
            }
            case 11: {
                final Toolbar tb = (Toolbar) target;
                ToolbarPresenter presenter = tb.mExpandedMenuPresenter;
                // With no presenter, or no expanded item, the click does nothing.
                ExpandableActionView expanded = presenter == null ? null : presenter.expandedItem;
                if (expanded != null) {
                    // Collapse the currently expanded action view.
                    expanded.collapseActionView();
                }
                break;
            }
            default: {
                final Preference pref = (Preference) target;
                // Any kind not matched above is cast to Preference and the click is forwarded with
                // the clicked view.
                pref.performClick(view);
                break;
            }
