// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): MobileAds, whose start-up does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** Starts the ads SDK: the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
