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
    public final ImageButton firstToolButton;
    public final ImageButton secondToolButton;
    public final Button dateButton;
    public final ImageButton thirdToolButton;
    public final ImageButton fourthToolButton;
    public final Button phoneButton;
    public final ImageButton fifthToolButton;
    public final ImageButton sixthToolButton;
    public final Button fontSizeButton;
    public final ImageButton seventhToolButton;
    public final RichEditor editor;
    public final ConstraintLayout audioBar;
    public final Spinner folderSpinner;
    public final TextView audioNameText;
    public final Toolbar toolbar;

    public ActivityBinding(ConstraintLayout root, FrameLayout adContainer, Button reminderButton, ImageButton firstToolButton,
            ImageButton secondToolButton, Button dateButton, ImageButton thirdToolButton, ImageButton fourthToolButton,
            Button phoneButton, ImageButton fifthToolButton, ImageButton sixthToolButton, Button fontSizeButton,
            ImageButton seventhToolButton, RichEditor editor, ConstraintLayout audioBar, Spinner folderSpinner,
            TextView audioNameText, Toolbar toolbar) {
        this.root = root;
        this.adContainer = adContainer;
        this.reminderButton = reminderButton;
        this.firstToolButton = firstToolButton;
        this.secondToolButton = secondToolButton;
        this.dateButton = dateButton;
        this.thirdToolButton = thirdToolButton;
        this.fourthToolButton = fourthToolButton;
        this.phoneButton = phoneButton;
        this.fifthToolButton = fifthToolButton;
        this.sixthToolButton = sixthToolButton;
        this.fontSizeButton = fontSizeButton;
        this.seventhToolButton = seventhToolButton;
        this.editor = editor;
        this.audioBar = audioBar;
        this.folderSpinner = folderSpinner;
        this.audioNameText = audioNameText;
        this.toolbar = toolbar;
    }
}
