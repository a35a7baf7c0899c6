package app.dialog;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;
import util.KotlinUtils;

// Mode 0 seeks a player, mode 1 seeks the first player of an array, any other mode drives a SeekBarPreference.
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects how target is cast: 0 means MediaPlayer, 1 means MediaPlayer[], anything else means
     * SeekBarPreference. A mismatched target throws ClassCastException on the first event.
     */
    public final int mode;
    public final Object target;

    public SeekListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                KotlinUtils.checkParameter(seekBar, "seekBar");
                // Only user drags seek the player. This keeps progress updates made by code from
                // seeking it again.
                if (fromUser) {
                    MediaPlayer player = (MediaPlayer) this.target;
                    player.seekTo(position);
                    return;
                }
                return;
            }
            case 1: {
                KotlinUtils.checkParameter(seekBar, "seekBar");
                if (fromUser) {
                    MediaPlayer[] player = (MediaPlayer[]) this.target;
                    // Element 0 is read on every event, so the player in the array can be replaced
                    // later. A null element fails the check that follows.
                    MediaPlayer mediaPlayer = player[0];
                    KotlinUtils.checkNotNull(mediaPlayer);
                    mediaPlayer.seekTo(position);
                    return;
                }
                return;
            }
            default: {
                SeekBarPreference preference = (SeekBarPreference) this.target;
                // A user change is applied right away when o0 is set, or when tracking has not
                // started. During a drag with o0 unset, only the label is updated, and the value
                // is applied on stop.
                if (fromUser && (preference.o0 || !preference.j0)) {
                    // Bar progress is offset by g0. For example, progress 3 with g0 10 gives 13.
                    int progress = seekBar.getProgress() + preference.g0;
                    // An unchanged value skips the z call.
                    if (progress != preference.f0) {
                        preference.z(progress, false);
                        return;
                    }
                    return;
                }
                // Text is set only when the label view exists.
                int shownValue = position + preference.g0;
                TextView valueView = preference.l0;
                if (valueView != null) {
                    valueView.setText(String.valueOf(shownValue));
                    return;
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                KotlinUtils.checkParameter(seekBar, "seekBar");
                return;
            }
            case 1: {
                KotlinUtils.checkParameter(seekBar, "seekBar");
                return;
            }
            default: {
                ((SeekBarPreference) this.target).j0 = true;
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
                KotlinUtils.checkParameter(seekBar, "seekBar");
                return;
            }
            case 1: {
                KotlinUtils.checkParameter(seekBar, "seekBar");
                return;
            }
            default: {
                SeekBarPreference preference = (SeekBarPreference) obj;
                // Cleared before the final value is applied, so onProgressChanged stops deferring.
                preference.j0 = false;
                // The final position is applied only if it differs from f0, the same offset
                // comparison as during the drag.
                if (seekBar.getProgress() + preference.g0 != preference.f0) {
                    int progress = seekBar.getProgress() + preference.g0;
                    if (progress != preference.f0) {
                        preference.z(progress, false);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
