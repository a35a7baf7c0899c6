/*
 * Posts a note's memo text as a notification, through one shared instance tied to the application
 * context. showNotification joins the memos one per line, converting them to plain text when the
 * first memo's note is a text note. It then makes sure the channel exists and posts.
 */
package notifier;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.garnorio.notepad.R;

import java.util.ArrayList;

import org.jsoup.Jsoup;

import app.notepad.NoteDatabase;
import compat.CompatHelper;
import model.Memo;

/**
 * Shows a note's title and memo text as a notification on the "channel" channel.
 */
public final class ListBinding {
    public static ListBinding instance;
    public final Context context;

    public ListBinding(Context context) {
        this.context = context;
    }

    public static ListBinding getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so that the long-lived instance does not keep an
            // activity alive.
            instance = new ListBinding(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Every element of memos is cast to Memo, so any other element type throws a
     * ClassCastException.
     */
    public final void showNotification(String title, ArrayList memos) {
        StringBuilder text = new StringBuilder();
        // a text note's memo is the editor's HTML: its plain text shows, as the editor shares it
        boolean html = !memos.isEmpty() && NoteDatabase.getInstance(context).getNote(((Memo) memos.get(0)).noteId).list == 0;
        for (Object memo : memos) {
            // A newline goes between memos but not before the first one.
            if (text.length() != 0) {
                text.append('\n');
            }
            text.append(html ? Jsoup.parse(((Memo) memo).text).text().trim() : ((Memo) memo).text);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel.
        manager.createNotificationChannel(CompatHelper.createChannel("channel"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        // The notification id comes from the title, so two notes named "Shopping" share one id and
        // the later one replaces the earlier one.
        manager.notify(title.hashCode(), builder.build());
    }
}
