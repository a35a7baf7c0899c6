package app.dialog;

import a1.Q_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.garnorio.notepad.activity.PasswordActivity;
import com.garnorio.notepad.activity.TodoListActivity;

import java.util.ArrayList;
import java.util.List;

import app.settings.PasswordSettingsFragment;
import app.ui.ActionListener;

/**
 * Listener for several unrelated callbacks; target's type depends on which interface method or
 * action is used.
 */
public final class MultiActionListener implements ActionListener, x4.d_2, z1.l_2 {
    // Selects which callback this listener serves.
    public final int action;
    public final Object target;

    public MultiActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Removes the first registered entry equal to the wrapped observer.
    public void removeEntry() {
        Y6.i_2 observer = (Y6.i_2) this.target;
        // The entry list is rebuilt under the shared lock and replaced whole rather than changed
        // in place, so readers of the old list never see it mutate.
        synchronized (M.n_2.b) {
            Iterable entries = (List) M.n_2.g;
            util.KotlinUtils.checkNotNullParameter(entries, "<this>");
            ArrayList list = new ArrayList<>(M6.m_2.g(entries, 10));
            int removed = 0;
            for (Object entry : entries) {
                int keep = 1;
                // removed ensures only the first matching entry is dropped; later duplicates stay.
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

    @Override
    public boolean b(Preference preference) {
        PasswordSettingsFragment fragment = (PasswordSettingsFragment) this.target;
        util.KotlinUtils.checkNotNullParameter(fragment, "this$0");
        String s = fragment.p(2131689620);
        String key = preference.D;
        if (util.KotlinUtils.areEqual(s, key)) {
            Intent intent = new Intent(fragment.g(), PasswordActivity.class);
            intent.putExtra("settings", fragment.p(2131689834));
            fragment.Y(intent);
        }
        if (util.KotlinUtils.areEqual(fragment.p(2131689618), key)) {
            Intent intent = new Intent(fragment.g(), PasswordActivity.class);
            intent.putExtra("settings", fragment.p(2131689832));
            fragment.Y(intent);
        }
        if (util.KotlinUtils.areEqual(fragment.p(2131689619), key)) {
            SharedPreferences preferences = fragment.q0.c();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.remove(fragment.p(2131689617));
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            SharedPreferences preferences1 = fragment.q0.c();
            // An empty or missing password disables the two change options and the lock switch and
            // enables the set option; a non-empty one does the reverse.
            if (util.KotlinUtils.areEqual(preferences1 != null ? preferences1.getString(fragment.p(2131689617), "") : null, "")) {
                Preference preference1 = fragment.prefPW1;
                if (preference1 != null) {
                    preference1.t(false);
                }
                Preference preference2 = fragment.prefPW2;
                if (preference2 != null) {
                    preference2.t(false);
                }
                Preference preference3 = fragment.prefPW3;
                if (preference3 != null) {
                    preference3.t(true);
                }
                TwoStatePreference lockSwitch = fragment.prefLockSwitch;
                if (lockSwitch != null) {
                    // The lock switch is turned off before being disabled so it cannot stay on
                    // with no password.
                    lockSwitch.z(false);
                }
                Preference lockSwitch1 = fragment.prefLockSwitch;
                if (lockSwitch1 != null) {
                    lockSwitch1.t(false);
                }
            } else {
                Preference preference1 = fragment.prefPW1;
                if (preference1 != null) {
                    preference1.t(true);
                }
                Preference preference2 = fragment.prefPW2;
                if (preference2 != null) {
                    preference2.t(true);
                }
                Preference preference3 = fragment.prefPW3;
                if (preference3 != null) {
                    preference3.t(false);
                }
                Preference lockSwitch = fragment.prefLockSwitch;
                if (lockSwitch != null) {
                    lockSwitch.t(true);
                }
            }
        }
        return fragment.c0(preference);
    }

    @Override
    public void c(Object result) {
        int noId = OcrCaptureActivity.NO_ID;
        ((B1.b_2) target).invoke(result);
    }

    public boolean commitContent(f1.h_2 contentInfo, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and higher, flag bit 1 asks for read permission first; if that fails the
        // content is rejected.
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
                // The caller's bundle is copied so adding the content-info extra leaves it
                // unchanged.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        f1.g_2 info;
        ClipData data = new ClipData(((f1.g_2) contentInfo.t).getDescription(), new ClipData.Item((info = (f1.g_2) contentInfo.t).b()));
        a1.d_2 builder;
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
        // The content is handled only when the receiver consumes it completely and returns nothing
        // left over.
        if (Q_2.j((o.t_2) target, content) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onAction() {
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    Activity activity = (EditTodoListActivity) target;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    int noId = TodoListActivity.DEFAULT_VALUE;
                    Activity activity = (TodoListActivity) target;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }

    public MultiActionListener(X6.e_2 observer) {
        // Action 4 marks this instance as wrapping an observer for removeEntry.
        action = 4;
        target = (Y6.i_2) observer;
    }
}
