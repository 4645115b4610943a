// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback): a plain
// stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
