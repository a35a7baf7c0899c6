// Moved from app/dialog/MultiActionListener.java: library internals nothing in the app reaches: removeEntry and the
// observer constructor (action 4; Compose snapshot apply-observer removal) and commitContent (androidx.core
// InputConnectionCompat), with the interfaces x4.d_2, z1.l_2 of its implements list. Their imports:
import a1.Q_2;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
    // Removes the first registered entry equal to the wrapped observer.
    public void removeEntry() {
        // The entry list in M.n_2.g is rebuilt into a new list under the lock on M.n_2.b and then
        // assigned back. The old list object itself is not modified.
        Y6.i_2 observer = (Y6.i_2) this.target;
        synchronized (M.n_2.b) {
            Iterable entries = (List) M.n_2.g;
            util.KotlinUtils.checkNotNullParameter(entries, "<this>");
            ArrayList list = new ArrayList<>(M6.m_2.g(entries, 10));
            int removed = 0;
            for (Object entry : entries) {
                int keep = 1;
                // Only the first entry equal to the observer is dropped, tracked by removed, and
                // later equal entries are kept. Example: entries [a, b, a] with observer a give
                // [b, a].
                if (removed == 0 && util.KotlinUtils.areEqual(entry, observer)) {
                    removed = 1;
                    keep = 0;
                }
                if (keep != 0) {
                    list.add(entry);
                }
            }
            M.n_2.g = list;
        }
    }

    public boolean commitContent(f1.h_2 contentInfo, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // From API 25, when flag bit 1 is set, permission is requested first. If that throws, a
        // warning is logged and false is returned with nothing inserted. Otherwise the content
        // info is added to a copy of opts, so the caller's Bundle is left unchanged.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((f1.g_2) contentInfo.t).e();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((f1.g_2) contentInfo.t).a();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        f1.g_2 info;
        ClipData data = new ClipData(((f1.g_2) contentInfo.t).getDescription(), new ClipData.Item((info = (f1.g_2) contentInfo.t).b()));
        a1.d_2 builder;
        // API 31 and up uses C3.i_2, and older versions use the a1.e_2 builder with its fields set
        // directly. Both are given the clip and the value 2.
        if (sdk >= 31) {
            builder = new C3.i_2(data, 2);
        } else {
            a1.e_2 compatBuilder = new a1.e_2();
            builder = compatBuilder;
            compatBuilder.u = data;
            compatBuilder.v = 2;
        }
        builder.i(info.f());
        builder.f(opts);
        a1.h_2 content = builder.c();
        // The result is true only when Q_2.j returns null for the target and the built content.
        if (Q_2.j((o.t_2) target, content) == null) {
            handled = true;
        }
        return handled;
    }


    /**
     * Sets action to 4 and keeps the observer as target. removeEntry later casts target back to
     * Y6.i_2.
     */
    public MultiActionListener(X6.e_2 observer) {
        action = 4;
        target = (Y6.i_2) observer;
    }
