/*
 * On process start, applies the saved dark-mode preference as the app-wide night mode before any
 * activity is created. It then starts an InitTask on its own thread and builds, stores and
 * initializes an AppOpenAdManager for this application.
 */
package com.garnorio.notepad;

import app.ads.AppOpenAdManager;
import app.ads.InitTask;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeApplication extends Application {

    public static final int DEFAULT_MODE = 0;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Load user preference from SharedPreferences
        boolean darkMode = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.share_key_dark_mode), false);
        // Apply the night mode
        if (darkMode) {
            // 2 and 1 are AppCompatDelegate's night-yes and night-no modes; an unset preference
            // reads as false, so light mode is the default.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }

        Thread thread = new Thread(new InitTask(0, this));
        thread.start();

        // The manager's fields are set before init, so it starts unloaded, not loading and without
        // a listener.
        AppOpenAdManager manager = new AppOpenAdManager(0);
        manager.application = this;
        manager.listener = null;
        manager.loaded = false;
        manager.loading = false;
        appOpenAdManager = manager;
        manager.init(this);

    }
}
