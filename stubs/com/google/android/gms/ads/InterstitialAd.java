// Stand-in for the Google Mobile Ads InterstitialAd, which no served package has: it takes what the
// app gives it and loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Keeps nothing: no ad is ever requested. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Keeps nothing: no ad ever calls the listener. */
    public void setAdListener(AdListener adListener) {
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }

    /** No ad ever loads. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing. */
    public void show() {
    }
}
