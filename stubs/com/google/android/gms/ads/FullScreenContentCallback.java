// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): a plain stand-in, the ad
// service is not rebuilt.
package com.google.android.gms.ads;

/** Full-screen ad events: clicked, dismissed, failed to show, impression, showed. */
public class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
