/*
 * Holds the note editor's views as one final field each, so the activity can reach them without
 * further id lookups. The constructor stores its arguments in the order given and does no lookup
 * or checking itself. The fields cover the rich-text editor, the formatting buttons beside it, the
 * undo and redo buttons, the audio bar, the folder chooser, the toolbar and a container for ads.
 * Buttons that carry text, such as date, reminder, phone and font size, are typed Button. The
 * icon-only ones are ImageButton.
 */
package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The views of the note editor's layout (2131427358) that NoteActivity binds by id.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final Button reminderButton;
    public final ImageButton highlightButton;
    public final ImageButton codeButton;
    public final Button dateButton;
    public final ImageButton deleteAudioButton;
    public final ImageButton formatButton;
    public final Button phoneButton;
    public final ImageButton redoButton;
    public final ImageButton textColorButton;
    public final Button fontSizeButton;
    public final ImageButton undoButton;
    /**
     * The RichEditor from the wasabeef library, which holds the note's formatted text.
     */
    public final RichEditor editor;
    /**
     * Groups the audio name and its delete button, so the bar can be shown or hidden as a whole.
     */
    public final ConstraintLayout audioBar;
    public final Spinner folderSpinner;
    public final TextView audioNameText;
    public final Toolbar toolbar;

    /**
     * Arguments are positional, and many share a type. Passing two ImageButtons or two Buttons in
     * swapped order still compiles, but it binds the wrong view to a field.
     */
    public ActivityBinding(ConstraintLayout root, FrameLayout adContainer, Button reminderButton, ImageButton highlightButton,
            ImageButton codeButton, Button dateButton, ImageButton deleteAudioButton, ImageButton formatButton,
            Button phoneButton, ImageButton redoButton, ImageButton textColorButton, Button fontSizeButton,
            ImageButton undoButton, RichEditor editor, ConstraintLayout audioBar, Spinner folderSpinner,
            TextView audioNameText, Toolbar toolbar) {
        this.root = root;
        this.adContainer = adContainer;
        this.reminderButton = reminderButton;
        this.highlightButton = highlightButton;
        this.codeButton = codeButton;
        this.dateButton = dateButton;
        this.deleteAudioButton = deleteAudioButton;
        this.formatButton = formatButton;
        this.phoneButton = phoneButton;
        this.redoButton = redoButton;
        this.textColorButton = textColorButton;
        this.fontSizeButton = fontSizeButton;
        this.undoButton = undoButton;
        this.editor = editor;
        this.audioBar = audioBar;
        this.folderSpinner = folderSpinner;
        this.audioNameText = audioNameText;
        this.toolbar = toolbar;
    }
}
