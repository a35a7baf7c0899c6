/*
 * Builds the main settings screen from one of two preference layouts chosen by API level, hands
 * clicks on its entries to one SettingsClickListener created with code 22 and this fragment, and
 * keeps the phone-state switch in step with the READ_PHONE_STATE permission. onCreatePreferences
 * fills the fields that onResume and onRequestPermissionsResult later use, so those preferences
 * must exist in the chosen layout.
 */
package app.settings;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import app.listener.SettingsClickListener;

import com.garnorio.notepad.R;


public class SettingsFragment extends PreferenceFragmentCompat {

    public Preference backupPref;
    public SwitchPreference autoSwitch;
    public SwitchPreference phoneStateSwitch;
    public Preference versionPref;
    public Preference resetPref;
    public Preference reminderPref;
    public final SettingsClickListener clickListener = new SettingsClickListener(22, this);

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults
    ) {

        // For request code 1001 the switch's checked state is flipped on every result, whatever
        // grantResults holds; other codes are ignored.
        if (requestCode == 1001) {
            if (this.phoneStateSwitch.isChecked()) {
                this.phoneStateSwitch.setChecked(false);
            } else {
                this.phoneStateSwitch.setChecked(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Shows the installed versionName as the version entry's summary; if the package
            // lookup fails the error is only logged and the summary stays as it was.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            this.versionPref.setSummary(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 is PackageManager.PERMISSION_DENIED; a denied permission forces the switch off on
        // every resume, while a granted one leaves it as it is.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_PHONE_STATE") == -1) {
            this.phoneStateSwitch.setChecked(false);
        }
    }

    @Override
    public final void onCreatePreferences(final Bundle bundle, final String s) {
        // 26 is Android 8.0; older devices load preference_main_21 instead.
        if (Build.VERSION.SDK_INT >= 26) {
            setPreferencesFromResource(R.xml.preference_main, s);
        } else {
            setPreferencesFromResource(R.xml.preference_main_21, s);
        }
        this.reminderPref = findPreference(getString(R.string.setting_reminder_key));
        this.versionPref = findPreference(getString(R.string.version_key));
        this.resetPref = findPreference(getString(R.string.reset_key));
        this.backupPref = findPreference(getString(R.string.backup_setting_key));
        this.autoSwitch = (SwitchPreference) findPreference(getString(R.string.autoBackup_key));
        SwitchPreference darkModeSwitch = (SwitchPreference) findPreference(getString(R.string.setting_dark_mode_key));
        this.phoneStateSwitch = (SwitchPreference) findPreference(getString(R.string.phone_state_key));
        // The cast fails if the SMS reply key is not a SwitchPreference; the result is then used
        // only to attach the click listener.
        Preference switchPreference = (SwitchPreference) findPreference(getString(R.string.smsreply_key));
        // These three are found by literal keys; like every field below except backupPref they are
        // used without a null check, so each must exist in both layouts.
        Preference findPreference = findPreference("reset");
        Preference findPreference2 = findPreference("password");
        Preference findPreference3 = findPreference("title_backup");
        final SettingsClickListener clickListener = this.clickListener;
        findPreference3.setOnPreferenceClickListener(clickListener);
        findPreference2.setOnPreferenceClickListener(clickListener);
        findPreference.setOnPreferenceClickListener(clickListener);
        switchPreference.setOnPreferenceClickListener(clickListener);
        this.versionPref.setOnPreferenceClickListener(clickListener);
        this.resetPref.setOnPreferenceClickListener(clickListener);
        this.reminderPref.setOnPreferenceClickListener(clickListener);
        this.autoSwitch.setOnPreferenceClickListener(clickListener);
        this.phoneStateSwitch.setOnPreferenceClickListener(clickListener);
        final Preference pref2 = this.backupPref;
        if (pref2 != null) {
            // backupPref alone may be absent from the layout and gets the listener only when
            // found.
            pref2.setOnPreferenceClickListener(clickListener);
        }

        final PreferenceCategory findPreference4 = (PreferenceCategory) findPreference("notification");
        // From Android 9 on, the phone state switch is removed from the notification category.
        if (Build.VERSION.SDK_INT >= 28) {
            final Preference phoneStateSwitch = this.phoneStateSwitch;
            // The notification category must exist on these versions; the field still refers to
            // the removed switch, so onResume and onRequestPermissionsResult keep setting its
            // checked state.
            findPreference4.removePreference(phoneStateSwitch);
        }
    }
}
