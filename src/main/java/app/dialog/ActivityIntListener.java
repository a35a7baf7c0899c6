/*
 * Adapts an integer callback to the note activity: each reported value is handed to
 * NoteActivity.applySelection together with the activity held here.
 */
package app.dialog;

import com.garnorio.notepad.activity.NoteActivity;

import callback.IntCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityIntListener implements IntCallback {

    public final NoteActivity activity;
    public final int index;

    public ActivityIntListener(NoteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(int i) {
        // The index 0 branch and every other index make the same call, so the index given at
        // construction does not change the outcome. A null activity fails the parameter check
        // before any call is made.
        switch (index) {
            case 0: {
                NoteActivity noteActivity = activity;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                NoteActivity.applySelection(noteActivity, i);
                return;
            }
            default: {
                NoteActivity noteActivity = activity;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                NoteActivity.applySelection(noteActivity, i);
                return;
            }
        }
    }
}
