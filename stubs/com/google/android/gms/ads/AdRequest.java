// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): an ad request, which carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
