// Stand-in for Google's User Messaging Platform (UMP) SDK (not served by Maven Central): a consent form; the stand-in never has one to show.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
