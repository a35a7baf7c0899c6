/*
 * Tests the reminder and incoming-call paths through Android's own entry points: the package
 * manager's requested permissions, broadcasts sent to the app, and alarms fired by the shadow
 * alarm manager. note writes a one-item note and returns its id, and shown reads the titles of the
 * posted notifications. The alarm tests launch the app through StartApp and schedule through the
 * AlarmService the activity's database holds. runStartedService then hands the recorded service
 * start to that service, because Robolectric only records a start that a receiver asks for.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.notepad.NoteDatabase;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.service.AlarmReceiver;
import com.garnorio.notepad.service.AlarmService;
import model.Memo;
import notifier.ListBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/** The reminders' manifest entries: permissions, the receiver's broadcasts, fired and restarted alarms. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // These static fields outlive a test in the same JVM. Clearing them before each test stops
        // one test's database or binding from being reused by the next.
        NoteDatabase.instance = null;
        ListBinding.instance = null;
    }

    private int note(String title) {
        ArrayList<Memo> items = new ArrayList<>();
        // The <br> in this item is what the fired-reminder test expects to see as a space in the
        // notification text.
        items.add(new Memo(0, 0, 0, "Call the dentist at 9<br>Bring the insurance card"));
        NoteDatabase db = NoteDatabase.getInstance(app);
        db.insertNote(title, items, "2026.01.05", 0, 0, 0, null);
        // Notes come back in descending id order, so get(0) is the highest id: the note just
        // inserted, as long as ids grow with each insert.
        return db.getNotes(null, "id desc").get(0).id;
    }

    /** The titles of the notifications on show. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // Each notification the shadow NotificationManager holds gives its EXTRA_TITLE, so an
        // empty list means nothing is posted.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /**
     * Android hands the start that a receiver asked for to the service: the host's part, done here. The
     * launched home screen has bound the service, so the start goes to that running one.
     */
    private void runStartedService(MainActivity activity) {
        // Runs the posted main-looper work first, so the start that the receiver asked for has
        // been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Recorded starts come out in order, so this call must come before the next one. The first
        // has null extras and is the home screen's bind; the second is the start the receiver
        // asked for.
        assertEquals(null, shadowOf(app).getNextStartedService().getExtras()); // the home screen's bind
        ((AlarmService) activity.database.holder).onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
    }

    @Test
    public void manifestDeclaresThePermissionsTheCodeAsksFor() throws Exception {
        // GET_PERMISSIONS fills requestedPermissions from the manifest's uses-permission entries.
        // containsAll lets the manifest ask for more than these six.
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.INTERNET)));
    }

    @Test
    public void ringingCallFromALinkedNumberShowsItsNoteBelowAndroid9Only() {
        int id = note("Call the bank");
        NoteDatabase.getInstance(app).insertPhone(id, "5551234");
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234");

        // SDK 35: the receiver gets the broadcast and returns at its Android 9 check
        app.sendBroadcast(ringing);
        // The broadcast is only delivered when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null ListBinding.instance shows that the broadcast reached the receiver, even
        // though no notification follows.
        assertTrue(ListBinding.instance != null);
        assertEquals(0, shown().size());

        // SDK_INT is static final, so it is rewritten by reflection. 27 is below Android 9 (API
        // 28), so the receiver goes past its version check.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            // the settings page's phone-state switch off: no note shown
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("phone_state", false).commit();
            app.sendBroadcast(ringing);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shown().size());
            // commit writes at once, so the next broadcast reads the switch as on.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("phone_state", true).commit();
            app.sendBroadcast(ringing);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so that a failing assertion inside does not leave SDK_INT at 27.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // There is exactly one title: the switched-off broadcast added nothing, and the
        // switched-on one posted the note.
        assertEquals(Arrays.asList("Call the bank"), shown());
    }

    @Test
    public void firedReminderShowsItsNoteAndLeavesTheAlarmTable() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        int id = note("Dentist");
        ((AlarmService) activity.database.holder).scheduleAlarm(id, "2030.01.05 09:30");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The next scheduled alarm is the one just set, and firing it sends its pending intent to
        // the receiver.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        runStartedService(activity);

        assertEquals(Arrays.asList("Dentist"), shown());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Call the dentist at 9 Bring the insurance card", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The alarm row is gone once the reminder has fired.
        assertNull(NoteDatabase.getInstance(app).getAlarm(id));
    }

    @Test
    public void bootSchedulesTheStoredRemindersAgain() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        int id = note("Dentist");
        ((AlarmService) activity.database.holder).scheduleAlarm(id, "2030.01.05 09:30");
        // the phone restarts: no alarm is set any more
        AlarmManager manager = app.getSystemService(AlarmManager.class);
        // This pending intent matches the scheduled one by receiver class and by a type equal to
        // the note id, so cancel removes it. The next assertion checks that nothing is left.
        manager.cancel(PendingIntent.getBroadcast(app, 0, new Intent(app, AlarmReceiver.class).setType(String.valueOf(id)), PendingIntent.FLAG_IMMUTABLE));
        ShadowAlarmManager alarms = shadowOf(manager);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runStartedService(activity);

        // Exactly one alarm comes back after boot: the one rebuilt from the stored row.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The restored alarm carries the note id as its intent type, as the scheduled one did.
        assertEquals(String.valueOf(id), shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getType());
        // Boot posts a single notification, titled with the service_enabled string.
        assertEquals(Arrays.asList(app.getString(R.string.service_enabled)), shown());
    }
}
