/*
 * Starts or stops an audio recording each time the view is clicked, choosing the branch from the
 * first slot of a shared boolean array. Stopping stops and releases the recorder, refreshes the
 * activity's audio bar, swaps the button icon and closes the activity's current dialog. Starting
 * prepares and starts the recorder, swaps the icon, stores a start time, posts the timer runnable
 * and hands the output path to the activity.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import support.RecordTimer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnorio.notepad.activity.NoteActivity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RecordToggleListener implements View.OnClickListener {

    public final MediaRecorder payload;

    public final NoteActivity target;

    public final FloatingActionButton extra;

    public final TextView timerTask;

    public final RecordTimer callback;

    public final boolean[] isRecording;

    public final int[] intendedDuration;

    public final String muxedAudioPath;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The one-element arrays let the flag and start time be changed here and read by any other
        // holder of the same arrays.
        if(isRecording[0]){
            // Clearing the flag first means a dismiss handler reading the same array will not stop
            // the recorder a second time when the dialog closes below.
            isRecording[0] = false;
            try {
                payload.stop();
            } catch (RuntimeException noAudio) {
                // Stopped before any audio was captured: the file holds no recording.
                new File(muxedAudioPath).delete();
            }
            // A released MediaRecorder cannot be started again, so another recording needs a new
            // recorder and listener.
            payload.release();
            target.updateAudioBar();
            // The icon is fetched, tinted white and then set.
            Drawable drawable = target.getResources().getDrawable(2131165386, null);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
            drawable.setTint(Color.WHITE);
            extra.setImageDrawable(drawable);
            AlertDialog dialog = target.currentDialog;
            if(dialog != null){
                dialog.dismiss();
            }
        }else{

            try{
                // prepare must come before start. If prepare throws an IOException, the flag stays
                // false, the recorder is released and the dialog closes with the error shown.
                payload.prepare();
                payload.start();
                isRecording[0] = true;
                Drawable drawable = target.getResources().getDrawable(2131165435, null);
                Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
                drawable.setTint(Color.WHITE);
                extra.setImageDrawable(drawable);
                // Stores the current time in milliseconds, narrowed by the cast to int.
                intendedDuration[0] = (int) System.currentTimeMillis();
                // A zero delay queues the timer callback on the view's message queue to run as
                // soon as possible.
                timerTask.postDelayed(callback, 0);
                target.audioPath = muxedAudioPath;
            }catch(IOException IOException){
                payload.release();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(target, "error : " + IOException.getMessage(), 0).show();
                AlertDialog dialog = target.currentDialog;
                if(dialog != null){
                    dialog.dismiss();
                }
            }

        }
    }

    public RecordToggleListener(boolean[] isRecording, MediaRecorder payload, NoteActivity target, FloatingActionButton extra, int[] intendedDuration, TextView timerTask, RecordTimer callback, String muxedAudioPath) {
        this.isRecording = isRecording;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
        this.intendedDuration = intendedDuration;
        this.timerTask = timerTask;
        this.callback = callback;
        this.muxedAudioPath = muxedAudioPath;
    }
}
