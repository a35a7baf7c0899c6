// Held out of the build until the interstitial-ad job comes in: kind 14 of app/notepad/NoteDatabase.java.
package app.notepad;

import schema.RoomMigrator;
import ui.BaseActivity;
import admob.AdLoader;
import request.AdCallback;
import listeners.AdListener;

    public NoteDatabase(BaseActivity activity) {
        this.kind = 14;
        this.store = activity;
        RoomMigrator migrator = new RoomMigrator(20);
        AdLoader.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdCallback(migrator), new AdListener(this));
    }
