package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.notepad.NoteDatabase;

/**
 * Keeps the loaded interstitial in the holder (NoteDatabase kind 14) until it is shown; a failed
 * load leaves the holder empty.
 */
public final class AdListener extends InterstitialAdLoadCallback {
    public final NoteDatabase adHolder;

    public AdListener(NoteDatabase adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adHolder.holder = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adHolder.holder = null;
    }
}
