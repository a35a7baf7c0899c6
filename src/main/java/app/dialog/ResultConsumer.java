/*
 * Reacts to window layout updates for MainActivity when action is 0; any other action does
 * nothing. It decides whether the activity counts as foldable, removes every current fragment, and
 * adds a new FoldableNotesFragment that carries that flag. So each layout update rebuilds the
 * notes screen from scratch rather than updating the existing fragment.
 */
package app.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import com.garnorio.notepad.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.notes.FoldableNotesFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.window.layout.WindowLayoutInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements androidx.core.util.Consumer {
    // Selects which result this consumer handles.
    public final int action;
    public final Object target;

    public ResultConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = 0;
        switch (action) {
            case 0:
                {
                    WindowLayoutInfo layoutInfo = (WindowLayoutInfo) value;
                    Intrinsics.checkNotNullParameter(layoutInfo, "windowLayoutInfo");
                    int noId = MainActivity.NO_ID;
                    MainActivity activity = (MainActivity) this.target;
                    // Treated as foldable only when display features exist and the screen is not portrait.
                    if (!((Collection) layoutInfo.getDisplayFeatures()).isEmpty()) {
                        activity.foldable = true;
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        // getRealSize gives the full display size. For example, 1080 by 2340 has x
                        // < y, so the flag ends up false even when display features exist.
                        if (point.x < point.y) {
                            activity.foldable = false;
                        }
                    } else {
                        activity.foldable = false;
                    }
                    // Each removal is committed at once with commitNow, so all old fragments are
                    // gone before the new one is added.
                    for (Fragment existing : (List<Fragment>) activity.getSupportFragmentManager().getFragments()) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.remove(existing);
                        transaction.commitNowAllowingStateLoss();
                    }
                    FoldableNotesFragment notesFragment = new FoldableNotesFragment();
                    Bundle bundle = new Bundle();
                    // The flag is passed to the fragment through its arguments under "foldable",
                    // and the activity keeps a reference to the new fragment.
                    bundle.putBoolean("foldable", activity.foldable);
                    notesFragment.setArguments(bundle);
                    activity.notesFragment = notesFragment;
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // The add goes on the back stack and is committed asynchronously, allowing
                    // state loss, so it does not throw after the activity's state was saved.
                    transaction.addToBackStack(null);
                    transaction.add(2131231053, notesFragment);
                    transaction.commitAllowingStateLoss();
                    return;
                }
            default:
                return;
        }
    }
}
