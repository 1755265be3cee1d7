// Stand-in for the Google Mobile Ads AdListener: the app overrides onAdClosed; no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
