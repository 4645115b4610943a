/*
 * Decides when to show a full-screen AdMob interstitial, or the paywall instead, keeping all state
 * in static fields shared across activities. checkAndShowAd is the entry point behind three public
 * wrappers. It returns early for the paywall or when ads are off, then acts only once viewCount,
 * raised by BubbleAnimator's ticks, passes 1. showInterstitial either starts a load when no ad is
 * cached or shows the cached one when showRequested is set. A shown ad resets viewCount, raises
 * showThreshold and blocks the next qualifying call, which discards the cached ad instead of
 * showing it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gardazo.app.R;

import app.attrs2.Constants;
import app.favourites.FavouriteStore;
import app.lock.LockChecker;
import app.pages.PageUtils;

public class InterstitialAds {

    public static InterstitialAd interstitialAd = null;
    public static boolean isLoading = false;
    // An ad needs two views (viewCount > 1); each one shown raises the threshold by as many again.
    public static int showThreshold = 0, showStep = 2, pageCount;
    /**
     * Cleared when an ad is shown. The next qualifying call sets it back and drops interstitialAd
     * instead of showing it.
     */
    static boolean canShow = true;
    static int viewCount = 0;
    // set once the package suffix has been appended to the app key
    static boolean keyAppended = false;
    /**
     * Tells showInterstitial whether to show the cached ad or only make sure one is loading.
     * checkAndShowAd sets it just before each call.
     */
    static boolean showRequested = false;

    public static void maybeShowAd(AppCompatActivity activity) {
        checkAndShowAd(activity, null, false);
    }


    public static void maybeShowAdWithToolbar(AppCompatActivity activity, Toolbar toolbar) {
        checkAndShowAd(activity, toolbar, false);
    }

    /**
     * Only this entry point can pass checkPaywall as true, which lets the paywall take the place
     * of an ad.
     */
    public static void maybeShowAdWithOptions(AppCompatActivity activity, Toolbar toolbar, boolean checkPaywall) {
        checkAndShowAd(activity, toolbar, checkPaywall);
    }


    /**
     * Shows the remove-ads spotlight at most once, remembered by learned_ads. It appears only when
     * LockChecker reports eligibility and the toolbar contains the remove_ads item. commit writes
     * synchronously, so the flag is stored before the method returns.
     */
    static void showLearnAdsTip(AppCompatActivity activity, Toolbar toolbar) {


        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

        if (!prefs.getBoolean("learned_ads", false)) {

            if (new LockChecker(activity).isEligible()) {

                if (toolbar != null) {
                    View removeAdsView = toolbar.findViewById(R.id.remove_ads);
                    if (removeAdsView != null) {

                        TapTargetView.showFor(
                                activity,
                                TapTarget.forToolbarMenuItem(
                                        toolbar,
                                        R.id.remove_ads,
                                        "For a very small fee, you can always click this icon to remove ads",
                                        "This will greatly support our work and make you enjoy an ad-free experience")

                                        .outerCircleColor(R.color.toolbarcolor)
                                        .outerCircleAlpha(0.98f)
                                        .textColorInt(Constants.getOuterColor(activity))
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(false)
                        );

                        prefs.edit().putBoolean("learned_ads", true).commit();
                    }
                }
            }
        }
    }


    static void showInterstitial(final AppCompatActivity activity, final Toolbar toolbar) {
        if (interstitialAd != null) {

            if (showRequested) {
                viewCount = 0;
                showThreshold += showStep;
                canShow = false;

                // The callback is attached at each show and captures the current activity and
                // toolbar for the tip. Dismissal or a failure to show drops the ad, so the next
                // qualifying call loads a new one.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        showLearnAdsTip(activity, toolbar);
                    }
                });
                interstitialAd.show(activity);
            }


        } else {
            // Loading is asynchronous, and the ad is cached only once onAdLoaded runs. The call
            // that starts a load never shows that ad, and a failed load leaves nothing cached.
            InterstitialAd.load(activity, activity.getString(R.string.inter1), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }
            });


        }
    }


    /**
     * Worked example starting from threshold 0. At viewCount 2, the first showInterstitial begins
     * a load; because 2 is at least 0 and canShow is true, the second call finds no ad yet and
     * also starts a load. Once an ad is loaded, a later call shows it, resets viewCount to 0, sets
     * the threshold to 2 and clears canShow. At viewCount 2 again, the ad is discarded and canShow
     * is restored. At 3, a freshly loaded ad shows and the threshold becomes 4.
     */
    static void checkAndShowAd(final AppCompatActivity activity, final Toolbar toolbar, boolean checkPaywall) {


        if (checkPaywall) {


            // The paywall needs ads not removed, eligibility, readiness, and either favourites or
            // a true PageUtils.getPages. If any check fails, the call falls through to the ad
            // logic.
            if (!new LockChecker(activity).hasRemovedAds()) {

                if (new LockChecker(activity).isEligible()) {

                    if (new LockChecker(activity).isReady()) {
                        if (new FavouriteStore().hasFavourites(activity) || PageUtils.getPages(activity)) {

                            Constants.openPaywall(activity);

                            return;
                        }
                    }
                }
            }
        }
        if (!new LockChecker(activity).isAdsEnabled()) {
            return;
        }

        if (viewCount > 1) {

            // This first call, with showRequested false, only makes sure an ad is loading. Showing
            // happens only in the second call below.
            showRequested = false;

            showInterstitial(activity, toolbar);

            if (viewCount >= showThreshold) {


                if (!canShow) {
                    // Dropping the cached ad here makes the qualifying call after a shown ad skip
                    // it. The following call starts a new load through the first showInterstitial.
                    interstitialAd = null;
                    canShow = true;

                } else {
                    showRequested = true;
                    showInterstitial(activity, toolbar);
                }
            }
        }


    }


}
