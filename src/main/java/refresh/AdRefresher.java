/*
 * Keeps the interstitial held in InterstitialAds' static fields in step with whether ads are
 * enabled, and starts a load when none is available.
 */
package refresh;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.InterstitialAds;
import app.lock.LockChecker;
import gardazo.app.R;

public class AdRefresher {

    /**
     * Brings the shared interstitial in line with the purchase flag: with ads removed it is
     * dropped; otherwise one is loaded if none is loaded or loading.
     */
    public void refresh(Context context) {
        if (!new LockChecker(context).isAdsEnabled()) {
            InterstitialAds.interstitialAd = null;
            return;
        }
        // isLoading stops a second request while one is in flight; both callbacks clear it, so
        // after a failure the next refresh tries again.
        if (InterstitialAds.interstitialAd == null && !InterstitialAds.isLoading) {
            InterstitialAds.isLoading = true;
            // The ad unit id comes from the inter1 string resource.
            InterstitialAd.load(context, context.getString(R.string.inter1), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    InterstitialAds.isLoading = false;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    InterstitialAds.isLoading = false;
                    InterstitialAds.interstitialAd = ad;
                }
            });
        }
    }
}
