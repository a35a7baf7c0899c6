package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of Android O and later.
 */
public final class CompatHelper {
    public static NotificationChannel createChannel(String id) {
        // The id is also the channel's visible name. NotificationChannel exists only from API 26.
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
