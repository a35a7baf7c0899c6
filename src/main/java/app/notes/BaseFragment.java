package app.notes;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.base.ScreenFragment;

/**
 * The app's Fragment under the short names the calendar page calls: its activity, context,
 * resources, arguments, activity starts and options menu.
 */
public abstract class BaseFragment extends ScreenFragment {

    public final FragmentActivity appContext() {
        return requireActivity();
    }

    public final Context context() {
        return requireContext();
    }

    public final Context hostContext() {
        return requireContext();
    }

    public final Resources resources() {
        return getResources();
    }

    public final Bundle args() {
        return requireArguments();
    }

    public final void startIntent(Intent intent) {
        startActivity(intent);
    }

    public final void initialize() {
        enableOptionsMenu();
    }
}
