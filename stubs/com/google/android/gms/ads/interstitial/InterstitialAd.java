// Stand-in for the Google Mobile Ads SDK (play-services-ads, not on Maven Central), the members NoteActivity uses; loads and shows nothing. Branch ads owns this package: its stand-in replaces this one on merge.
package com.google.android.gms.ads.interstitial;
public abstract class InterstitialAd { public static void load(android.content.Context c, String id, com.google.android.gms.ads.AdRequest r, InterstitialAdLoadCallback cb) {} public abstract void show(android.app.Activity a); }
