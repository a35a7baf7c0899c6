/*
 * Manages the password settings screen, enabling its entries according to whether a value is
 * stored under password_key in the preference manager's SharedPreferences. onCreatePreferences
 * looks up four preferences and gives the set, change and reset entries one shared
 * MultiActionListener. onResume reads the stored value each time the screen returns and switches
 * which entries are usable. It dereferences the fields filled in onCreatePreferences, which the
 * fragment lifecycle runs first.
 */
package app.settings;

import app.dialog.MultiActionListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import androidx.preference.PreferenceFragmentCompat;

import com.garnorio.notepad.R;

import kotlin.text.StringsKt;

public final class PasswordSettingsFragment extends PreferenceFragmentCompat {

    public final MultiActionListener changeListener;
    public Preference passwordPref;
    public Preference changePref;
    public Preference resetPref;
    public SwitchPreference enabledSwitch;

    public PasswordSettingsFragment() {
        super();
        // Created with the fragment, so it exists before onCreatePreferences attaches it.
        this.changeListener = new MultiActionListener(5, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        String str = "";
        // A missing value reads as the empty default, so no stored password and an empty one are
        // treated alike; if SharedPreferences is null the first argument is null, which never
        // equals the empty string, and the else branch runs.
        if (StringsKt.equals(sharedPreferences != null ? sharedPreferences.getString(getString(R.string.password_key), str) : null, str, false)) {
            final Preference changePref = this.changePref;
            Intrinsics.checkNotNull(changePref);
            // With no password only the set entry is usable; the use-password switch is also
            // forced off and disabled, so it cannot be toggled from this screen.
            changePref.setEnabled(false);
            final Preference resetPref = this.resetPref;
            Intrinsics.checkNotNull(resetPref);
            resetPref.setEnabled(false);
            final Preference passwordPref = this.passwordPref;
            Intrinsics.checkNotNull(passwordPref);
            passwordPref.setEnabled(true);
            final SwitchPreference enabledSwitch = this.enabledSwitch;
            Intrinsics.checkNotNull(enabledSwitch);
            enabledSwitch.setChecked(false);
            final Preference enabledSwitch2 = this.enabledSwitch;
            Intrinsics.checkNotNull(enabledSwitch2);
            enabledSwitch2.setEnabled(false);
        } else {
            final Preference changePref2 = this.changePref;
            Intrinsics.checkNotNull(changePref2);
            changePref2.setEnabled(true);
            final Preference resetPref2 = this.resetPref;
            Intrinsics.checkNotNull(resetPref2);
            resetPref2.setEnabled(true);
            final Preference passwordPref2 = this.passwordPref;
            Intrinsics.checkNotNull(passwordPref2);
            passwordPref2.setEnabled(false);
            final Preference enabledSwitch3 = this.enabledSwitch;
            Intrinsics.checkNotNull(enabledSwitch3);
            // Here the switch is enabled, but its checked state is left as stored.
            enabledSwitch3.setEnabled(true);
        }
    }

    @Override
    public final void onCreatePreferences(final android.os.Bundle bundle, final String s) {
        setPreferencesFromResource(R.xml.preference_password, s);
        this.passwordPref = findPreference(getString(R.string.password_setting_key));
        this.changePref = findPreference(getString(R.string.change_password_key));
        this.resetPref = findPreference(getString(R.string.reset_password_key));
        // The use-password key must name a SwitchPreference in preference_password, or this cast
        // fails.
        this.enabledSwitch = (SwitchPreference)findPreference(getString(R.string.use_password_key));
        final Preference passwordPref = this.passwordPref;
        Intrinsics.checkNotNull(passwordPref);
        final MultiActionListener changeListener = this.changeListener;
        passwordPref.setOnPreferenceClickListener(changeListener);
        final Preference changePref = this.changePref;
        Intrinsics.checkNotNull(changePref);
        changePref.setOnPreferenceClickListener(changeListener);
        final Preference resetPref = this.resetPref;
        Intrinsics.checkNotNull(resetPref);
        // Each checkNotNull throws as soon as a key is missing from the layout, before the
        // listeners after it are set; the switch gets no listener here.
        resetPref.setOnPreferenceClickListener(changeListener);
    }
}
