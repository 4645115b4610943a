// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): a plain stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads;

/** Receives banner events; onAdLoaded() means the ad was loaded. */
public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
