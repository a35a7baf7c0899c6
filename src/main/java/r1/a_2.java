package r1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * androidx's FragmentTransaction under the shrunk name that the detail panes' close button calls it
 * by (ClickActionListener kinds 5, 6, 7): h removes a fragment, d commits.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public final void h(Fragment fragment) {
        transaction.remove(fragment);
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
