// The library part of app/dialog/CallbackHolder.java: androidx.activity.OnBackPressedCallback's own
// fields and the fragment manager's callback (state 1), which the app gets from the real library.
package app.dialog;

import java.util.concurrent.CopyOnWriteArrayList;

import r1.F_2;

public final class CallbackHolder {
    public Y6.g_2 listener;
    public boolean enabled;
    /**
     * Copy-on-write, so iterating never sees a concurrent add or remove.
     */
    public final CopyOnWriteArrayList listeners;

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public CallbackHolder(F_2 fragmentManager) {
        // Starts disabled, with state 1 and the fragment manager as host.
        this(false);
        state = 1;
        host = fragmentManager;
    }
}
