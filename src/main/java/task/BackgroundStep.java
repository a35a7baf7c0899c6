package task;

import android.os.Handler;
import android.os.Looper;

/**
 * The background step of a BackgroundTask: runs doInBackground, then posts onPostExecute with its
 * result to the main thread.
 */
public final class BackgroundStep implements Runnable {
    public final BackgroundTask builder;

    public BackgroundStep(BackgroundTask builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        // Runs on the thread that show() starts. If it throws, onPostExecute never runs.
        Object result = builder.doInBackground();
        // Posted to the main looper so onPostExecute can touch views.
        new Handler(Looper.getMainLooper()).post(() -> builder.onPostExecute(result));
    }
}
