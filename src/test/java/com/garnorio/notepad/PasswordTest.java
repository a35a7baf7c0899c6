/*
 * Exercises the app lock kept in the default SharedPreferences under "current_password" and
 * "use_password". The first test walks the cycle from the settings page: set a code on the keypad,
 * enable the lock, unlock a fresh start, change the code and reset it. The second checks editing
 * on the lock screen. type() presses keypad buttons by id, so codes are entered as strings such as
 * "1234c".
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.PasswordSettingsFragment;
import app.settings.SettingsFragment;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.PasswordActivity;
import com.garnorio.notepad.activity.PasswordSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The settings page's "password" entry, tapped: the password settings, shown by their host. */
    private static ActivityController<PasswordSettingsActivity> openPasswordSettings() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(4, false);
        StartApp.settle();
        // Keeps the last SettingsFragment found after the pager jumps to page 4 without animation;
        // if none is attached, settings stays null and the click below throws.
        SettingsFragment settings = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) {
                settings = (SettingsFragment) page;
            }
        }
        settings.findPreference("password").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PasswordSettingsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PasswordSettingsActivity.class, started).setup();
    }

    private static PasswordSettingsFragment fragment(ActivityController<PasswordSettingsActivity> host) {
        // Assumes the host's first attached fragment is the password settings fragment; any other
        // would fail the cast.
        return (PasswordSettingsFragment) host.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** The keypad that a tap on the given password setting starts. */
    private static PasswordActivity keypadFrom(ActivityController<PasswordSettingsActivity> host, String key) {
        fragment(host).findPreference(key).performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        return Robolectric.buildActivity(PasswordActivity.class, started).setup().get();
    }

    private static void type(Activity keypad, String keys) {
        for (char key : keys.toCharArray()) {
            // 'c' presses the check button; any other character is taken as a digit and resolved
            // to the view named "btn_num" plus that digit, so "12c" presses 1, 2 and check.
            int id = key == 'c' ? R.id.check
                    : keypad.getResources().getIdentifier("btn_num" + key, "id", keypad.getPackageName());
            keypad.findViewById(id).performClick();
        }
    }

    @Test
    public void setLockUnlockChangeAndReset() throws Exception {
        ActivityController<PasswordSettingsActivity> host = openPasswordSettings();
        PasswordSettingsFragment settings = fragment(host);
        assertTrue(settings.passwordPref.isEnabled());
        // With no password stored, only the set entry is usable; change, reset and the enable
        // switch start disabled.
        assertFalse(settings.changePref.isEnabled() || settings.resetPref.isEnabled() || settings.enabledSwitch.isEnabled());

        PasswordActivity keypad = keypadFrom(host, "set_password");
        type(keypad, "1234c");
        assertTrue(keypad.isFinishing());
        // Four digits and check store the code at once and close the keypad.
        assertEquals("1234", preferences().getString("current_password", null));
        // Pausing and resuming the host refreshes the enabled states for the stored password,
        // which the next two lines check.
        host.pause().resume();
        assertFalse(settings.passwordPref.isEnabled());
        assertTrue(settings.changePref.isEnabled() && settings.resetPref.isEnabled() && settings.enabledSwitch.isEnabled());
        settings.enabledSwitch.performClick();
        assertTrue(preferences().getBoolean("use_password", false));

        // a new start asks for the password before the notes
        Intent started = shadowOf(StartApp.launch()).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), started.getComponent().getClassName());
        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class, started).setup().get();
        // Wrong code 1111: the toast below, a cleared display, and the lock stays open.
        type(lock, "1111c");
        assertEquals("비밀번호를 틀렸습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) lock.findViewById(R.id.display)).getText().toString());
        assertFalse(lock.isFinishing());
        // A fifth digit is ignored: typing 12345 shows only 1234.
        type(lock, "12345");
        assertEquals("1234", ((TextView) lock.findViewById(R.id.display)).getText().toString());
        type(lock, "c");
        assertTrue(lock.isFinishing());

        keypad = keypadFrom(host, "change_password");
        type(keypad, "5678c");
        assertEquals("5678", preferences().getString("current_password", null));

        // Reset clears the code, re-enables set, unchecks and disables the switch, and a new start
        // no longer opens the lock screen.
        settings.findPreference("reset_password").performClick();
        assertNull(preferences().getString("current_password", null));
        assertTrue(settings.passwordPref.isEnabled());
        assertFalse(settings.enabledSwitch.isChecked() || settings.enabledSwitch.isEnabled());
        assertNull(shadowOf(StartApp.launch()).getNextStartedActivity());
    }

    @Test
    public void removeKeyTakesTheLastDigitAndShortEntriesAreNotChecked() throws Exception {
        // commit() writes synchronously, so the launch on the next line already sees the lock
        // enabled.
        preferences().edit().putString("current_password", "1234").putBoolean("use_password", true).commit();
        Intent started = shadowOf(StartApp.launch()).getNextStartedActivity();
        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class, started).setup().get();
        type(lock, "123");
        lock.findViewById(R.id.btn_remove).performClick();
        assertEquals("12", ((TextView) lock.findViewById(R.id.display)).getText().toString());
        type(lock, "c");
        // A two-digit entry is not checked: the screen stays open and, unlike a wrong four-digit
        // code, the display keeps its digits.
        assertFalse(lock.isFinishing());
        assertEquals("12", ((TextView) lock.findViewById(R.id.display)).getText().toString());
    }
}
