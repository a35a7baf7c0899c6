package support;

import android.widget.TextView;

import util.NoteShareUtil;

/**
 * Recording timer (kind 4): shows the time since the start time held in the shared array, and
 * reposts itself every second until its callbacks are removed.
 */
public final class RecordTimer implements Runnable {
    /**
     * A one-element array, so the owner can set the start time after handing it over.
     */
    public final int[] startTime;
    public final int kind;
    public final TextView timeView;

    public RecordTimer(int[] startTime, int kind, TextView timeView) {
        this.startTime = startTime;
        this.kind = kind;
        this.timeView = timeView;
    }

    @Override
    public void run() {
        // Example: a 65000 ms difference shows as "01:05".
        timeView.setText(NoteShareUtil.formatTime((int) System.currentTimeMillis() - startTime[0]));
        // Keeps repeating until removeCallbacks(this) is called on timeView.
        timeView.postDelayed(this, 1000);
    }
}
