/*
 * Binds the AI note sheet's views once, when bind wraps an inflated note_dialog root, so callers
 * reach each view through a field instead of repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garnorio.notepad.R;

/**
 * The views of layout note_dialog (the AI note sheet), bound by id.
 */
public final class NoteDialogBinding {
    public final LinearLayout root;
    public final LinearLayout sheetLayout;
    public final EditText promptInput;
    public final ProgressBar progressBar;
    public final Button sendButton;
    public final Button openNoteButton;

    /**
     * Private, so bind is the only way to build one; an id not found under the root leaves its
     * field null, since findViewById returns null then.
     */
    private NoteDialogBinding(LinearLayout root) {
        this.root = root;
        this.sheetLayout = root.findViewById(R.id.sheet_layout);
        this.promptInput = root.findViewById(R.id.prompt_input);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.sendButton = root.findViewById(R.id.send_button);
        this.openNoteButton = root.findViewById(R.id.open_note_button);
    }

    public static NoteDialogBinding bind(View view) {
        // The root of note_dialog must be a LinearLayout, or this cast throws ClassCastException.
        return new NoteDialogBinding((LinearLayout) view);
    }
}
