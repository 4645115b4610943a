// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): a plain stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
