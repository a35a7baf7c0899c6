/*
 * Updates a playback position label and seek bar from a MediaPlayer, then reposts itself every 100
 * ms until the position reaches the duration. The kind field picks the variant: kind 0 casts
 * payload to a MediaPlayer, and kind 3 reads the player from the first slot of a MediaPlayer array
 * on every run. Once the end is reached, the play button image is set by whether the player is
 * still playing and no further run is posted.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import util.NoteShareUtil;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public Object payload;

    public Object target;

    public Object extra;

    public Object callback;

    @Override
    public final void run() {
        // Kinds other than 0 and 3 match no case, so run does nothing.
        switch (this.kind) {

            case 0:
                MediaPlayer mp_1 = (MediaPlayer) payload;
                TextView prog_dur = (TextView) target;
                SeekBar seekbar = (SeekBar) extra;
                ImageButton playButton_2 = (ImageButton) callback;
                prog_dur.setText(NoteShareUtil.formatTime(mp_1.getCurrentPosition()));
                seekbar.setProgress(mp_1.getCurrentPosition());
                // With duration 5000 and position 4950 the else branch reposts; at position 5000
                // the loop ends.
                if (mp_1.getDuration() <= mp_1.getCurrentPosition()) {
                    if (mp_1.isPlaying()) {
                        playButton_2.setImageResource(2131165430);
                    } else {
                        playButton_2.setImageResource(2131165432);
                    }
                    // Removes any pending post of this runnable; with no repost, updates stop
                    // here.
                    prog_dur.removeCallbacks(this);
                } else {
                    prog_dur.postDelayed(this, 100);
                }
                break;

            case 3:
                MediaPlayer mp_4 = ((MediaPlayer[]) payload)[0];
                // A null slot ends the loop, because nothing is reposted.
                if (mp_4 != null) {
                    TextView proDur_4 = (TextView) target;
                    SeekBar seekbar_4 = (SeekBar) extra;
                    ImageButton playButton_4 = (ImageButton) callback;
                    proDur_4.setText(NoteShareUtil.formatTime(mp_4.getCurrentPosition()));
                    int no = ((MediaPlayer[]) payload)[0].getCurrentPosition();
                    seekbar_4.setProgress(no);
                    if (((MediaPlayer[]) payload)[0].getDuration() <= ((MediaPlayer[]) payload)[0].getCurrentPosition()) {
                        if (((MediaPlayer[]) payload)[0].isPlaying()) {
                            playButton_4.setImageResource(2131165430);
                        } else {
                            playButton_4.setImageResource(2131165432);
                        }
                        proDur_4.removeCallbacks(this);
                    } else {
                        proDur_4.postDelayed(this, 100);
                    }
                }
                break;

        }
    }

    /**
     * The first argument goes to target and the second to payload, the reverse of their order as
     * fields.
     */
    public TaskRunnable(Object o, Object o1, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.target = o;
        this.payload = o1;
        this.extra = o2;
        this.callback = o3;
    }

    /**
     * Builds the kind 3 variant, which reads the player through the array.
     */
    public TaskRunnable(MediaPlayer[] players, TextView progressText, SeekBar seekBar, ImageButton playButton) {
        this.kind = 3;
        this.payload = players;
        this.target = progressText;
        this.extra = seekBar;
        this.callback = playButton;
    }

}
