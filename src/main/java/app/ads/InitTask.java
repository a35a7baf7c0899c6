package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The application's start-up task, run on its own thread: kind 0 starts the ads SDK.
 */
public final class InitTask implements Runnable {

    public final int kind;

    public final Object target;

    public InitTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be a Context, else ClassCastException. kind is not read, so every instance
        // starts the SDK.
        MobileAds.initialize((Context) this.target);
    }
}
