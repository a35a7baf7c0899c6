/*
 * AlarmTask.execute ends one note's alarm. It deletes the note's row through the NoteDatabase
 * singleton, rebuilds a broadcast PendingIntent for AlarmReceiver keyed by the note id, and
 * cancels it. It then cancels the service's notification only when the database reports no
 * remaining alarms.
 */
package alarms;

import android.app.PendingIntent;
import android.content.Intent;

import com.garnorio.notepad.service.AlarmReceiver;
import com.garnorio.notepad.service.AlarmService;

import app.notepad.NoteDatabase;

/**
 * Ends a note's alarm: removes its row, cancels its scheduled broadcast, and when no alarm is
 * left, cancels the service's notification.
 */
public final class AlarmTask {
    public final AlarmService service;
    public final int noteId;

    public AlarmTask(AlarmService service, int noteId) {
        this.service = service;
        this.noteId = noteId;
    }

    public final void execute() {
        NoteDatabase.getInstance(service.getApplicationContext()).deleteAlarm(noteId);
        Intent alarmIntent = new Intent(service.getApplicationContext(), AlarmReceiver.class);
        // Every alarm uses request code 0, so the MIME type holding the note id is what tells the
        // intents of different notes apart.
        alarmIntent.setType(String.valueOf(noteId));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // If the service has no AlarmManager, the PendingIntent itself is still canceled.
        if (service.alarmManager != null) {
            service.alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
        // This count runs after the delete, so the note just removed is not counted.
        if (NoteDatabase.getInstance(service.getApplicationContext()).getAlarms().size() <= 0) {
            service.cancelAlarmNotification();
        }
    }
}
