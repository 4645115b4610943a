// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a plain stand-in, the ad service is not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
