/*
 * Backs the views of a text-format dialog. Each listener is built with the activity, the dialog
 * and an index, and a click maps that index to one RichEditor command on the activity's editor.
 * Indexes 0 to 8 give bold, italic, underline, strikethrough, blockquote, bullets, numbers, left
 * alignment and centre alignment, and any other value aligns right. The editor is looked up
 * through the activity's binding at click time, so the binding must be set before the dialog is
 * used.
 */
package app.dialog;

import android.view.View;

import com.garnorio.notepad.activity.NoteActivity;

import androidx.appcompat.app.AlertDialog;
import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import jp.wasabeef.richeditor.RichEditor;

// Runs the editor command chosen by formatIndex, then closes the dialog.
public final class FormatButtonListener implements View.OnClickListener {

    /**
     * Owner of the binding whose editor receives the command. The binding is read from it on each
     * click, not at construction.
     */
    public final NoteActivity activity;
    /**
     * Closed once the command has run. It stays open when the binding is missing, because the
     * throw comes first.
     */
    public final AlertDialog dialog;
    /**
     * Selects the command. Values 0 to 8 each have their own case, and every other value,
     * negatives included, falls to the default.
     */
    public final int formatIndex;

    public FormatButtonListener(NoteActivity activity, AlertDialog dialog, int formatIndex) {
        this.formatIndex = formatIndex;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch follows one pattern: check that the captured activity and dialog are
        // non-null, read the binding, run one editor command, then dismiss. Only the editor call
        // differs between branches.
        switch (formatIndex) {
            case 0: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setBold();
                    formatDialog.dismiss();
                    return;
                } else {
                    // With no binding this throws an uninitialized-property error naming
                    // "binding", so no formatting is applied and the dialog is not dismissed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 1 works like index 0 but applies italic.
            case 1: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setItalic();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 2 applies underline, with the same binding check and dismissal.
            case 2: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setUnderline();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 3 applies strikethrough.
            case 3: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setStrikeThrough();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 4 turns the current block into a blockquote.
            case 4: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setBlockquote();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 5 starts or applies a bulleted list.
            case 5: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setBullets();
                    formatDialog.dismiss();
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 6 starts or applies a numbered list.
            case 6: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setNumbers();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 7 aligns the text left. Together with 8 and the default it covers the three
            // alignments.
            case 7: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setAlignLeft();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Index 8 centres the text.
            case 8: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setAlignCenter();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reached for 9 and for any value outside 0 to 8, so an unexpected index aligns right
            // instead of failing.
            default: {
                NoteActivity noteActivity = activity;
                AlertDialog formatDialog = dialog;
                int noValue = NoteActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatDialog, "$dialog");
                ActivityBinding binding = noteActivity.binding;
                if (binding != null) {
                    ((RichEditor) binding.editor).setAlignRight();
                    formatDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
