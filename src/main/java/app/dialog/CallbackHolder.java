package app.dialog;

import com.garnorio.notepad.activity.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import r1.F_2;

public final class CallbackHolder {
    public Y6.g_2 listener;
    // 0 when owned by MainActivity, 1 when owned by a fragment manager.
    public int state;
    public Object host;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public CallbackHolder(MainActivity activity) {
        this(true);
        state = 0;
        host = activity;
    }

    public CallbackHolder(F_2 fragmentManager) {
        this(false);
        state = 1;
        host = fragmentManager;
    }
}
