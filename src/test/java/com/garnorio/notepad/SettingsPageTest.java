/*
 * Opens the settings page of the launched MainActivity by moving its ViewPager2, then checks the
 * page's rows. openSettings keeps an ActivityController instead of using StartApp.launch, because
 * tapAndAnswer must pause and resume the activity around the permission answer. row scrolls the
 * preference list to a preference's adapter position so that its view holder exists. tapAndAnswer
 * clicks the phone-state switch and checks that READ_PHONE_STATE was asked for. It then answers
 * through the activity result of the request, granting the permission first when asked to.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.SettingsFragment;
import com.garnorio.notepad.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The settings page of the launched app: its rows, the phone-state switch and its permission. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    /**
     * Set by openSettings and used by tapAndAnswer, so openSettings must run first in each test.
     */
    private ActivityController<MainActivity> controller;

    /** StartApp's launch, keeping the controller: the permission dialog pauses and resumes the activity. */
    private SettingsFragment openSettings(int sdk) {
        // The binding is registered before the activity is built, so a bind made during setup
        // finds the service.
        StartApp.bindServicesAsAndroidWould();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        StartApp.settle();
        // Only the pager move to the settings page runs at the given SDK level. Whatever happens,
        // finally puts it back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            ((ViewPager2) controller.get().findViewById(R.id.viewPager)).setCurrentItem(4, false);
            StartApp.settle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The settings fragment is found by its type among the fragment manager's fragments.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) {
                return (SettingsFragment) page;
            }
        }
        throw new AssertionError("no settings page");
    }

    /** The row that shows the preference, scrolled into view. */
    private static View row(SettingsFragment page, Preference preference) {
        RecyclerView list = page.getListView();
        // This is the adapter position of the preference's row; the scroll and settle lay it out.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(preference);
        list.scrollToPosition(position);
        StartApp.settle();
        // findViewHolderForAdapterPosition has a holder only for a row that is laid out, hence the
        // scroll first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user taps the switch and answers the permission dialog, which covers the activity meanwhile. */
    private void tapAndAnswer(SettingsFragment page, boolean grant) {
        row(page, page.phoneStateSwitch).performClick();
        StartApp.settle();
        // The request is recorded by the shadow activity; index 0 must be READ_PHONE_STATE.
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // The request also starts an activity for a result. Its intent is kept so the answer can
        // be routed back to the same request.
        ShadowActivity.IntentForResult dialog = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The dialog covers the activity, so it pauses before the answer and resumes after it, as
        // on a device.
        controller.pause();
        if (grant) {
            // Granting before the result is delivered means that a permission check made while
            // handling the answer sees the grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // the permission dialog's answer comes back as Android hands it: the result of its activity
        shadowOf(controller.get()).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Resume and settle so the switch's new state is applied before it is read.
        controller.resume();
        StartApp.settle();
    }

    @Test
    public void phoneStateSwitchFollowsTheAnswerToThePermissionRequest() {
        // SDK 27 is below Android 9, where the phone-state switch asks for its permission.
        SettingsFragment page = openSettings(27);
        tapAndAnswer(page, false);
        assertFalse(page.phoneStateSwitch.isChecked());
        // The same switch is tapped a second time. A grant turns it on after the earlier denial
        // left it off.
        tapAndAnswer(page, true);
        assertTrue(page.phoneStateSwitch.isChecked());
    }

    @Test
    public void versionRowShowsTheVersion() {
        SettingsFragment page = openSettings(35);
        // The version row's summary view holds the version text, compared here as a string.
        assertEquals("1.0", ((TextView) row(page, page.versionPref).findViewById(android.R.id.summary)).getText().toString());
    }
}
