/*
 * Cleans up playback when a dialog closes: the player is released, and the updater runnable's
 * pending posts are removed from the time view.
 */
package app.dialog;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {

    public final MediaPlayer player;
    public final TextView timeView;
    public final TaskRunnable updater;

    public PlayerDismissListener(MediaPlayer player, TextView timeView, TaskRunnable updater) {
        this.player = player;
        this.timeView = timeView;
        this.updater = updater;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        this.player.release();
        TextView textView = this.timeView;
        TaskRunnable playbackTicker = this.updater;
        // Any post of the updater still pending on the time view's queue is dropped, so it will
        // not run after the player has been released.
        textView.removeCallbacks(playbackTicker);
    }
}
