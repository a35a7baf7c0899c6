package task;

import android.content.Context;

/**
 * A background job in the AsyncTask manner: init runs first on the caller's thread, show hands
 * the callback to a background thread, which runs doInBackground and then onPostExecute on the
 * main thread.
 */
public abstract class BackgroundTask {
    public final Context context;
    /**
     * Must be set before show(). A thread with a null runnable does nothing.
     */
    public Runnable callback;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    public void init() {
    }

    public final void show() {
        // Each call starts a new thread.
        new Thread(callback).start();
    }

    public abstract Object doInBackground();

    public abstract void onPostExecute(Object result);
}
