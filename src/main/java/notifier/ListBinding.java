package notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garnorio.notepad.R;
import com.garnorio.notepad.activity.MainActivity;

import java.util.ArrayList;

import model.Memo;

/**
 * Shows a note as a notification (AlarmReceiver: a reminder, or an incoming call from a number a
 * note is tied to): the note's title and one line per memo; a tap opens the app.
 */
public final class ListBinding {
    private static ListBinding instance;
    public final Context context;

    private ListBinding(Context context) {
        this.context = context;
    }

    public static synchronized ListBinding getInstance(Context context) {
        if (instance == null) {
            instance = new ListBinding(context.getApplicationContext());
        }
        return instance;
    }

    public void showNotification(String title, ArrayList memos) {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "note";
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channel, this.context.getString(R.string.pref_notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (Object memo : memos) {
            style.addLine(((Memo) memo).text);
        }
        Intent intent = new Intent(this.context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channel)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setStyle(style)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(title.hashCode(), builder.build());
    }
}
