package app.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import com.garnorio.notepad.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.notes.FoldableNotesFragment;
import r1.F_2;

/**
 * Consumer of several result types; the action picks the case, and target's type differs per case.
 */
public final class ResultConsumer implements Z0.a_2 {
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
                    f2.j layoutInfo = (f2.j) value;
                    util.KotlinUtils.checkNotNullParameter(layoutInfo, "windowLayoutInfo");
                    int noId = MainActivity.NO_ID;
                    MainActivity activity = (MainActivity) this.target;
                    // Treated as foldable only when display features exist and the screen is not portrait.
                    if (!((Collection) layoutInfo.a).isEmpty()) {
                        activity.foldable = true;
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        // Portrait screens (width < height) are not treated as foldable even when
                        // a fold feature is reported.
                        if (point.x < point.y) {
                            activity.foldable = false;
                        }
                    } else {
                        activity.foldable = false;
                    }
                    // Every existing fragment is removed and committed first, so the new notes
                    // fragment starts fresh with the current foldable flag.
                    for (r1.s_2 existing : (List<r1.s_2>) activity.p().c.p()) {
                        F_2 manager = activity.p();
                        r1.a_2 transaction = new r1.a_2(manager);
                        transaction.h(existing);
                        if (transaction.g) {
                            throw new IllegalStateException("This transaction is already being added to the back stack");
                        }
                        transaction.h = false;
                        transaction.q.z(transaction, true);
                    }
                    FoldableNotesFragment notesFragment = new FoldableNotesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("foldable", activity.foldable);
                    notesFragment.V(bundle);
                    activity.notesFragment = notesFragment;
                    F_2 manager = activity.p();
                    r1.a_2 transaction = new r1.a_2(manager);
                    if (!transaction.h) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.g = true;
                    transaction.i = null;
                    // The container id is taken from resources; operation 1 adds the fragment.
                    transaction.f(2131231053, notesFragment, null, 1);
                    transaction.d(true);
                    return;
                }
            case 1:
                {
                    X0.d_2 result = (X0.d_2) value;
                    // A null result becomes status -3 so the target always receives a value.
                    X0.d_2 status = result == null ? new X0.d_2(-3) : result;
                    ((V1.b_2) this.target).t(status);
                    return;
                }
            default:
                {
                    X0.d_2 result = (X0.d_2) value;
                    Object lock;
                    lock = X0.e_2.c;
                    ArrayList list;
                    // The pending list is taken and removed under the lock, then callbacks run
                    // outside it so they can register again without deadlock; each key is
                    // delivered only once.
                    synchronized (lock) {
                        u.D_2 pending = X0.e_2.d;
                        list = (ArrayList) pending.get((String) this.target);
                        if (list == null) {
                            return;
                        }
                        pending.remove((String) this.target);
                    }
                    for (; index < list.size(); index++) {
                        ((Z0.a_2) list.get(index)).accept(result);
                    }
                    return;
                }
        }
    }
}
