// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError): a plain stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
