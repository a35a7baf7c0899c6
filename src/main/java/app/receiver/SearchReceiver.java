/*
 * Maps a broadcast's action to exactly one SearchListener call; any other or null action is
 * ignored.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.listener.SearchListener;

/** Hands the app's "delete", "top_change" and "change" broadcasts on to a list page. */
public final class SearchReceiver extends BroadcastReceiver {
    public final SearchListener listener;

    public SearchReceiver(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant sits on the left of equals, so a null action falls through all branches
        // without a NullPointerException.
        if ("delete".equals(action)) {
            this.listener.onNotesUpdated();
        } else if ("top_change".equals(action)) {
            this.listener.onRestart();
        } else if ("change".equals(action)) {
            this.listener.onNotesChanged();
        }
    }
}
