/*
 * Deletes the recording of the NoteActivity held in target when the dialog button is pressed, then
 * closes the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.garnorio.notepad.activity.NoteActivity;

/**
 * The player dialog's delete button (kind 0): deletes the note's recording.
 */
public final class AudioPlayerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public AudioPlayerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((NoteActivity) target).deleteAudio();
        dialog.dismiss();
    }
}
