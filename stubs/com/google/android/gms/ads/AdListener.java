// Stand-in for the Google Mobile Ads AdListener: the app overrides onAdLoaded and onAdClosed; no ad
// ever calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
