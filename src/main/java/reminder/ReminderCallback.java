package reminder;

import android.os.Handler;
import android.os.Looper;

import task.ReminderBuilder;

/**
 * The background step of a ReminderBuilder: runs doInBackground, then posts onPostExecute with its
 * result to the main thread.
 */
public final class ReminderCallback implements Runnable {
    public final ReminderBuilder builder;

    public ReminderCallback(ReminderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        Object result = builder.doInBackground();
        new Handler(Looper.getMainLooper()).post(() -> builder.onPostExecute(result));
    }
}
