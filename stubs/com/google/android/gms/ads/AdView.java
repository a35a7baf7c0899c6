// Stand-in for the Google Mobile Ads SDK (play-services-ads, not on Maven Central), the members NoteActivity uses; loads and shows nothing. Branch ads owns this package: its stand-in replaces this one on merge.
package com.google.android.gms.ads;
public class AdView extends android.view.View { public AdView(android.content.Context c) { super(c); } public void setAdUnitId(String s) {} public void setAdSize(AdSize s) {} public void loadAd(AdRequest r) {} }
