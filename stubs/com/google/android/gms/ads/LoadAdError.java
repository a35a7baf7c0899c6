// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError {

    /** The code the stand-in reports for every load: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
