package app.dialog;


import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;


import com.garnorio.notepad.activity.PasswordActivity;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.TodoListActivity;

import app.settings.PasswordSettingsFragment;


import app.ui.ActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionListener implements ActionListener, Preference.OnPreferenceClickListener {
    // Selects which callback this listener serves.
    public final int action;
    /**
     * Its type must match the callback in use: one of the two activities for onAction, or the
     * PasswordSettingsFragment for onPreferenceClick.
     */
    public final Object target;

    public MultiActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onAction() {
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    Activity activity = (EditTodoListActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    int noId = TodoListActivity.DEFAULT_VALUE;
                    Activity activity = (TodoListActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PasswordSettingsFragment fragment = (PasswordSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String s = fragment.getString(2131689620);
        String key = preference.getKey();
        // The three key checks are separate ifs, so every block whose resource equals the key
        // runs.
        if (Intrinsics.areEqual(s, key)) {
            Intent intent = new Intent(fragment.getActivity(), PasswordActivity.class);
            // The two PasswordActivity launches differ only in the "settings" extra, which is also
            // read from string resources.
            intent.putExtra("settings", fragment.getString(2131689834));
            fragment.startActivity(intent);
        }
        if (Intrinsics.areEqual(fragment.getString(2131689618), key)) {
            Intent intent = new Intent(fragment.getActivity(), PasswordActivity.class);
            intent.putExtra("settings", fragment.getString(2131689832));
            fragment.startActivity(intent);
        }
        if (Intrinsics.areEqual(fragment.getString(2131689619), key)) {
            // The removal is saved with apply, which updates the in-memory preferences at once, so
            // the read below sees the value gone.
            SharedPreferences preferences = fragment.getPreferenceManager().getSharedPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.remove(fragment.getString(2131689617));
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            SharedPreferences preferences1 = fragment.getPreferenceManager().getSharedPreferences();
            // A null preference store yields null, which does not equal "", so that case takes the
            // else branch.
            if (Intrinsics.areEqual(preferences1 != null ? preferences1.getString(fragment.getString(2131689617), "") : null, "")) {
                // With no stored value, change and reset are disabled, the password preference is
                // enabled, and the switch is unchecked and disabled.
                Preference preference1 = fragment.changePref;
                if (preference1 != null) {
                    preference1.setEnabled(false);
                }
                Preference preference2 = fragment.resetPref;
                if (preference2 != null) {
                    preference2.setEnabled(false);
                }
                Preference preference3 = fragment.passwordPref;
                if (preference3 != null) {
                    preference3.setEnabled(true);
                }
                TwoStatePreference lockSwitch = fragment.enabledSwitch;
                if (lockSwitch != null) {
                    lockSwitch.setChecked(false);
                }
                Preference lockSwitch1 = fragment.enabledSwitch;
                if (lockSwitch1 != null) {
                    lockSwitch1.setEnabled(false);
                }
            } else {
                // Otherwise the reverse is applied, except that the switch is only enabled and its
                // checked state is left as it is.
                Preference preference1 = fragment.changePref;
                if (preference1 != null) {
                    preference1.setEnabled(true);
                }
                Preference preference2 = fragment.resetPref;
                if (preference2 != null) {
                    preference2.setEnabled(true);
                }
                Preference preference3 = fragment.passwordPref;
                if (preference3 != null) {
                    preference3.setEnabled(false);
                }
                Preference lockSwitch = fragment.enabledSwitch;
                if (lockSwitch != null) {
                    lockSwitch.setEnabled(true);
                }
            }
        }
        // Always returns the fragment's onPreferenceTreeClick result, whether or not any key
        // matched.
        return fragment.onPreferenceTreeClick(preference);
    }
}
