// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): a plain stand-in, the ad
// service is not rebuilt.
package com.google.android.gms.ads;

/** a() clicked, b() dismissed, d() impression, e() showed. */
public class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void d() {
    }

    public void e() {
    }
}
