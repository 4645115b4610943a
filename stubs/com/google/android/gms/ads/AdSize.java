// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdSize): a plain stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Anchored adaptive banner size for the given width; the stand-in uses the standard 50dp banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
