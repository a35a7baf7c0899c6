package app.settings;

import P0.e_2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import app.listener.SettingsClickListener;

import z1.r_2;
import z1.u_2;

public class SettingsFragment extends r_2 {

    public Preference backupPref;
    public SwitchPreference autoSwitch;
    public SwitchPreference phoneStateSwitch;
    public Preference versionPref;
    public Preference resetPref;
    public Preference reminderPref;
    public final SettingsClickListener clickListener = new SettingsClickListener(22, this);

    @Override
    public final void I(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults
    ) {

        // Request code 1001 is taken as the phone state permission request. The switch is flipped
        // whether or not the permission was granted.
        if (requestCode == 1001) {
            if (this.phoneStateSwitch.f0) {
                this.phoneStateSwitch.z(false);
            } else {
                this.phoneStateSwitch.z(true);
            }
        }
    }

    @Override
    public final void J() {
        this.W = true;
        try {
            String versionName = g().getPackageManager().getPackageInfo(g().getPackageName(), 0).versionName;
            this.versionPref.v(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 is PERMISSION_DENIED; the switch is turned off whenever the permission has been
        // revoked.
        if (e_2.a(g(), "android.permission.READ_PHONE_STATE") == -1) {
            this.phoneStateSwitch.z(false);
        }
    }

    @Override
    public final void b0(final String s) {
        // API 26 and later use a different preference layout.
        if (Build.VERSION.SDK_INT >= 26) {
            d0(R.xml.preference_main, s);
        } else {
            d0(R.xml.preference_main_21, s);
        }
        this.reminderPref = a0(p(R.string.setting_reminder_key));
        this.versionPref = a0(p(R.string.version_key));
        this.resetPref = a0(p(R.string.reset_key));
        this.backupPref = a0(p(R.string.backup_setting_key));
        this.autoSwitch = (SwitchPreference) a0(p(R.string.autoBackup_key));
        SwitchPreference darkModeSwitch = (SwitchPreference) a0(p(R.string.setting_dark_mode_key));
        this.phoneStateSwitch = (SwitchPreference) a0(p(R.string.phone_state_key));
        Preference switchPreference = (SwitchPreference) a0(p(R.string.smsreply_key));
        Preference findPreference = a0("reset");
        Preference findPreference2 = a0("password");
        Preference findPreference3 = a0("title_backup");
        final SettingsClickListener clickListener = this.clickListener;
        // These lookups by literal key are used without null checks, so every key must exist in
        // both layouts.
        findPreference3.x = clickListener;
        findPreference2.x = clickListener;
        findPreference.x = clickListener;
        switchPreference.x = clickListener;
        this.versionPref.x = clickListener;
        this.resetPref.x = clickListener;
        this.reminderPref.x = clickListener;
        this.autoSwitch.x = clickListener;
        this.phoneStateSwitch.x = clickListener;
        final Preference pref2 = this.backupPref;
        if (pref2 != null) {
            pref2.x = clickListener;
        }

        final PreferenceCategory findPreference4 = (PreferenceCategory) a0("notification");
        // From Android 9 on, the phone state switch is removed from the notification category.
        if (Build.VERSION.SDK_INT >= 28) {
            final Preference phoneStateSwitch = this.phoneStateSwitch;
            // Removes the switch from the category and keeps its state under its key, then
            // schedules a hierarchy update.
            synchronized (findPreference4) {
                phoneStateSwitch.y();
                if (phoneStateSwitch.a0 == findPreference4) {
                    phoneStateSwitch.a0 = null;
                }
                if (findPreference4.h0.remove(phoneStateSwitch)) {
                    final String d = phoneStateSwitch.D;
                    if (d != null) {
                        findPreference4.f0.put(d, phoneStateSwitch.v);
                        findPreference4.g0.removeCallbacks(findPreference4.m0);
                        findPreference4.g0.post(findPreference4.m0);
                    }
                    if (findPreference4.k0) {
                        phoneStateSwitch.y();
                    }
                }
            }
            // Posts the adapter refresh so the list redraws without the removed switch.
            final u_2 y = findPreference4.Y;
            if (y != null) {
                final Handler handler = y.g;
                final n0.r_2 runnable = y.h;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        }
    }
}
