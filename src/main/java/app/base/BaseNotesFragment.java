package app.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the two-pane home screen's detail panes (MemoDetailFragment, DayMemoFragment,
 * NoteEditFragment): the pane sits in the host activity's fragment manager under the tag "memo".
 */
public class BaseNotesFragment extends ScreenFragment {

    /** The activity whose fragment manager holds this pane. */
    public final FragmentActivity requireHostActivity() {
        // requireActivity throws IllegalStateException when the pane is not attached to an
        // activity.
        return requireActivity();
    }
}
