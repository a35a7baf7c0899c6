package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner of a screen: puts an AdView in the given frame and loads an ad into it.
 */
public final class AdViewHelper {

    public final AdView adView;

    public AdViewHelper(Activity activity, FrameLayout frame) {
        AdView view = new AdView(activity);
        view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        view.setAdSize(AdSize.BANNER);
        // Clearing the frame first leaves a single banner in it when another helper is built for
        // the same frame.
        frame.removeAllViews();
        frame.addView(view);
        view.loadAd(new AdRequest.Builder().build());
        this.adView = view;
    }
}
