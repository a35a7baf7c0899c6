/*
 * Adapts an Android Handler to Executor: each task is posted to the handler's queue and runs later
 * on that handler's thread, not on the caller's thread.
 */
package app.dialog;

import android.os.Handler;

import com.garnorio.notepad.activity.MainActivity;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        int noId = MainActivity.NO_ID;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        handler.post(runnable);
    }
}
