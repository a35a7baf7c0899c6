package app.settings;

import app.dialog.MultiActionListener;

import util.KotlinUtils;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import g7.m_2;

import z1.r_2;

public final class PasswordSettingsFragment extends r_2 {

    public final MultiActionListener changeListener;
    public Preference passwordPref;
    public Preference changePref;
    public Preference resetPref;
    public SwitchPreference enabledSwitch;

    public PasswordSettingsFragment() {
        super();
        this.changeListener = new MultiActionListener(5, this);
    }

    @Override
    public final void J() {
        this.W = true;
        final SharedPreferences sharedPreferences = this.q0.c();
        String str = "";
        // An empty or missing stored password means no password is set.
        if (m_2.h(sharedPreferences != null ? sharedPreferences.getString(this.p(R.string.password_key), str) : null, str, false)) {
            final Preference changePref = this.changePref;
            KotlinUtils.checkNotNull(changePref);
            // With no password set, only "set password" stays enabled, and the use switch is
            // turned off and disabled.
            changePref.t(false);
            final Preference resetPref = this.resetPref;
            KotlinUtils.checkNotNull(resetPref);
            resetPref.t(false);
            final Preference passwordPref = this.passwordPref;
            KotlinUtils.checkNotNull(passwordPref);
            passwordPref.t(true);
            final SwitchPreference enabledSwitch = this.enabledSwitch;
            KotlinUtils.checkNotNull(enabledSwitch);
            enabledSwitch.z(false);
            final Preference enabledSwitch2 = this.enabledSwitch;
            KotlinUtils.checkNotNull(enabledSwitch2);
            enabledSwitch2.t(false);
        } else {
            final Preference changePref2 = this.changePref;
            KotlinUtils.checkNotNull(changePref2);
            changePref2.t(true);
            final Preference resetPref2 = this.resetPref;
            KotlinUtils.checkNotNull(resetPref2);
            resetPref2.t(true);
            final Preference passwordPref2 = this.passwordPref;
            KotlinUtils.checkNotNull(passwordPref2);
            passwordPref2.t(false);
            final Preference enabledSwitch3 = this.enabledSwitch;
            KotlinUtils.checkNotNull(enabledSwitch3);
            // With a password set, its checked state is left unchanged and only the switch is
            // enabled again.
            enabledSwitch3.t(true);
        }
    }

    @Override
    public final void b0(final String s) {
        d0(R.xml.preference_password, s);
        this.passwordPref = a0(p(R.string.password_setting_key));
        this.changePref = a0(p(R.string.change_password_key));
        this.resetPref = a0(p(R.string.reset_password_key));
        this.enabledSwitch = (SwitchPreference)a0(p(R.string.use_password_key));
        final Preference passwordPref = this.passwordPref;
        KotlinUtils.checkNotNull(passwordPref);
        final MultiActionListener changeListener = this.changeListener;
        // The same listener serves all three actions and tells them apart by preference.
        passwordPref.x = changeListener;
        final Preference changePref = this.changePref;
        KotlinUtils.checkNotNull(changePref);
        changePref.x = changeListener;
        final Preference resetPref = this.resetPref;
        KotlinUtils.checkNotNull(resetPref);
        resetPref.x = changeListener;
    }
}
