package alarm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import alarms.AlarmBinder;
import app.notepad.NoteDatabase;

/**
 * Connection to AlarmService: while bound, the holder of the given NoteDatabase (kind 26) is the
 * service; after a disconnect it is null.
 */
public final class AlarmServiceConnection implements ServiceConnection {
    public final NoteDatabase database;

    public AlarmServiceConnection(NoteDatabase database) {
        this.database = database;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to AlarmBinder, so any other binder type throws ClassCastException.
        this.database.holder = ((AlarmBinder) service).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Nulled on disconnect, so the holder never points at a service that is gone.
        this.database.holder = null;
    }
}
