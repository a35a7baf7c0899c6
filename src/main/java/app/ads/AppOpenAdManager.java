package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad manager (kind 0): it loads an app-open ad, follows the activity in front, and
 * shows the loaded ad there when the app comes to the foreground, then loads the next one.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final int kind;

    public Application application;

    /** The callback of the load in progress. */
    public AppOpenAd.AppOpenAdLoadCallback listener;

    /** Whether an ad is loaded and waiting to be shown. */
    public boolean loaded;

    /** Whether a load is in progress. */
    public boolean loading;

    public AppOpenAd appOpenAd;

    public Activity currentActivity;

    public AppOpenAdManager(int kind) {
        this.kind = kind;
    }

    public final void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner calls onStart when the whole app comes to the foreground, not when
        // each activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The first load begins at init, so an ad can be ready by the first foreground.
        load(application);
    }

    public final void load(Context context) {
        // At most one load runs at a time, and no load starts while an ad is waiting to be shown.
        if (this.loading || this.loaded) {
            return;
        }
        this.loading = true;
        this.listener = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loaded = true;
                loading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load only clears loading. loaded stays false, so the next onStart tries
                // again.
                loading = false;
            }
        };
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), this.listener);
    }

    /** The app came to the foreground: shows the loaded ad, or loads one for next time. */
    @Override
    public void onStart(LifecycleOwner owner) {
        if (this.loaded && this.currentActivity != null) {
            AppOpenAd ad = this.appOpenAd;
            // The ad is dropped and loaded is reset before show, so each ad is shown once and the
            // load below can fetch the next.
            this.appOpenAd = null;
            this.loaded = false;
            ad.show(this.currentActivity);
        }
        // This runs whether or not an ad was shown; load returns early while a load is in
        // progress.
        load(this.application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // currentActivity follows the started or resumed activity, so an ad is shown on the
        // activity in front.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the tracked activity is destroyed, so destroying an older
        // activity keeps the current one.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
