/*
 * Runs when the recording dialog is dismissed: if the shared flag says recording is still on, it
 * stops and releases the recorder and refreshes the activity's audio bar. It then cancels any
 * pending timer callback and clears the activity's dialog reference.
 */
package app.dialog;

import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.widget.TextView;

import support.RecordTimer;

import com.garnorio.notepad.activity.NoteActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingDismissListener implements DialogInterface.OnDismissListener {

    public final MediaRecorder payload;

    public final NoteActivity target;

    public final TextView timerTask;

    public final RecordTimer extra;
    public final boolean[] isRecording;

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

        // The flag is false if the toggle already stopped the recording, so the recorder is not
        // stopped or released twice.
        if (isRecording[0]) {
            try {
                payload.stop();
            } catch (RuntimeException noAudio) {
                // Stopped before any audio was captured: the file holds no recording.
                new File(String.valueOf(target.audioPath)).delete();
            }
            payload.release();
            target.updateAudioBar();
        }

        // Cancels queued runs of the timer so it stops updating after the dialog is gone.
        timerTask.removeCallbacks(extra);
        target.currentDialog = null;
    }

    public RecordingDismissListener(boolean[] isRecording, MediaRecorder payload, NoteActivity target, TextView timerTask, RecordTimer extra) {
        this.isRecording = isRecording;
        this.payload = payload;
        this.target = target;
        this.timerTask = timerTask;
        this.extra = extra;
    }
}
