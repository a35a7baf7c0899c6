package app.dialog;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The player dialog's play button: pauses a playing recording, or starts it and the progress
 * ticker, and shows the matching icon.
 */
public final class PlayButtonListener implements View.OnClickListener {
    public final MediaPlayer player;
    public final TextView timeView;
    public final TaskRunnable ticker;
    public final ImageButton button;

    public PlayButtonListener(MediaPlayer player, TextView timeView, TaskRunnable ticker, ImageButton button) {
        this.player = player;
        this.timeView = timeView;
        this.ticker = ticker;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // isPlaying is false when the player is paused, stopped or finished, so a click in any of
        // those states calls start.
        if (player.isPlaying()) {
            player.pause();
            button.setImageResource(2131165432);
            timeView.removeCallbacks(ticker);
        } else {
            player.start();
            button.setImageResource(2131165430);
            // A delay of 0 queues the ticker for the view's handler instead of running it inline.
            timeView.postDelayed(ticker, 0L);
        }
    }
}
