package app.listener;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import app.settings.SettingsFragment;

import com.garnorio.notepad.R;
import com.garnorio.notepad.activity.BackupSettingsActivity;
import com.garnorio.notepad.activity.PasswordSettingsActivity;

/**
 * Click listener of the settings screen's preferences. Kind 22 is SettingsFragment's: turning the
 * phone state switch on asks for READ_PHONE_STATE with request code 1001, whose result
 * SettingsFragment.onRequestPermissionsResult handles; the password entry opens the password settings,
 * the backup entries (title_backup and the backup setting) the backup settings.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only kind 22 acts. Any other kind returns false and does nothing.
        if (this.kind == 22) {
            SettingsFragment fragment = (SettingsFragment) this.target;
            // The switch has already toggled when this listener runs, so isChecked is the new
            // state. The request fires only when switching on without the permission.
            if (preference == fragment.phoneStateSwitch && fragment.phoneStateSwitch.isChecked()
                    && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                fragment.phoneStateSwitch.setChecked(false); // the result handler flips it; onResume turns it off if denied
                fragment.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 1001);
            }
            if ("password".equals(preference.getKey())) {
                fragment.startActivity(new Intent(fragment.requireContext(), PasswordSettingsActivity.class));
            }
            // The backup key comes from a string resource, so it has to match the key the
            // preference is declared with.
            if ("title_backup".equals(preference.getKey()) || fragment.getString(R.string.backup_setting_key).equals(preference.getKey())) {
                fragment.startActivity(new Intent(fragment.requireContext(), BackupSettingsActivity.class));
            }
        }
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    }
}
