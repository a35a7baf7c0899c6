package layouts;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the font-size dialog's layout (2131427399): its seek bar and its size label.
 */
public final class SeekBarBinding {
    public final ConstraintLayout root;
    public final AppCompatSeekBar sizeBar;
    public final TextView sizeText;

    /**
     * Only stores the views it is given. The seek bar and label must come from the inflated dialog
     * layout.
     */
    public SeekBarBinding(ConstraintLayout root, AppCompatSeekBar sizeBar, TextView sizeText) {
        this.root = root;
        this.sizeBar = sizeBar;
        this.sizeText = sizeText;
    }
}
