package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * androidx Fragment as the app's fragments extend it: their onCreateView takes the inflater and the
 * container only, and enableOptionsMenu asks for the options menu.
 */
public class ScreenFragment extends Fragment {

    public ScreenFragment() {
    }

    public ScreenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Fragment's own onCreateView gets a null saved state and inflates the constructor's
        // layout, if one was given.
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so subclasses override the two-argument form. The saved state is never passed on.
        return onCreateView(inflater, container);
    }

    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }
}
