/*
 * Base activity that keeps a connection to AlarmService bound while it is in the foreground.
 * onCreate builds the connection inside a new NoteDatabase, onResume binds with it and onPause
 * unbinds it. Subclasses that override onCreate must call super so the connection exists before
 * resume.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;

import com.garnorio.notepad.service.AlarmService;

import alarm.AlarmServiceConnection;
import app.notepad.NoteDatabase;

public abstract class ServiceBoundActivity extends androidx.appcompat.app.AppCompatActivity {
    public NoteDatabase database;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NoteDatabase noteDatabase = new NoteDatabase(26, false);
        noteDatabase.store = new AlarmServiceConnection(noteDatabase);
        this.database = noteDatabase;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause is final, so subclasses cannot skip this unbind that pairs with the bind in
        // onResume.
        unbindService((AlarmServiceConnection) this.database.store);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindService(new Intent(this, AlarmService.class), (AlarmServiceConnection) this.database.store, 1);
    }
}
