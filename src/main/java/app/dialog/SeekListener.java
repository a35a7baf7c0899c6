/*
 * Routes SeekBar drags to media playback by mode. Mode 0 holds a single MediaPlayer as its target.
 * Mode 1 holds an array and seeks whichever player is in its first slot when the drag happens. For
 * any other mode none of the three callbacks here runs any code.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 seeks a player, mode 1 seeks the first player of an array, any other mode drives a SeekBarPreference.
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the branch in every callback and decides which type target must have.
     */
    public final int mode;
    /**
     * A MediaPlayer for mode 0 or a MediaPlayer array for mode 1. It is cast on each user change,
     * so a mismatched type throws ClassCastException at that point.
     */
    public final Object target;

    public SeekListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags seek. Progress set from code is ignored, so setting the bar
                // programmatically never calls seekTo.
                if (fromUser) {
                    MediaPlayer player = (MediaPlayer) this.target;
                    // The progress value goes straight to seekTo, which takes milliseconds, so the
                    // bar's range has to be set in milliseconds.
                    player.seekTo(position);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    // Slot 0 is read on each change, so the array's owner can swap players without
                    // rebuilding the listener. An empty array throws out-of-bounds, and a null
                    // slot fails the not-null check.
                    MediaPlayer[] player = (MediaPlayer[]) this.target;
                    MediaPlayer mediaPlayer = player[0];
                    Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.seekTo(position);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Modes 0 and 1 only check the bar parameter here. Starting or stopping a touch does not
        // change playback.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            }
        }
    }
}
