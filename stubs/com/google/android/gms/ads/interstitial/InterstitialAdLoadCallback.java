// Stand-in for the Google Mobile Ads SDK (play-services-ads, not on Maven Central), the members NoteActivity uses; loads and shows nothing. Branch ads owns this package: its stand-in replaces this one on merge.
package com.google.android.gms.ads.interstitial;
public abstract class InterstitialAdLoadCallback { public void onAdLoaded(InterstitialAd ad) {} public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError e) {} }
