package callbacks;

import app.notepad.NoteDatabase;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The note editor's interstitial load callback: it keeps the loaded ad in the ad holder (the
 * NoteDatabase of kind 14, whose holder field is the ad and whose store field is its host
 * activity), and clears it when a load fails.
 */
public final class AdListener extends InterstitialAdLoadCallback {

    public final NoteDatabase adHolder;

    public AdListener(NoteDatabase adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A later successful load replaces any ad kept from an earlier one.
        this.adHolder.holder = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves no older ad in the holder.
        this.adHolder.holder = null;
    }
}
