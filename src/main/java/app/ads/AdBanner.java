/*
 * Shows an adaptive anchored AdMob banner inside a given LinearLayout and hides that layout when
 * ads are disabled or loading fails. The constructor loads at once. This object is its own
 * AdListener, so load results toggle the container's visibility and attach the AdView a single
 * time. onResume rechecks LockChecker every time it runs. If ads are now off, it destroys a
 * visible banner. Otherwise it resumes the view, retries a failed load, or builds a new view when
 * the earlier one was dropped.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.lock.LockChecker;

public class AdBanner extends AdListener {
    LinearLayout container;
    AdView adView;
    String adUnitId;

    /**
     * Set by a failed load and read by onResume, which then retries with a new request on the same
     * AdView.
     */
    boolean adFailed = false;

    AppCompatActivity activity;
    boolean viewAttached = false;


    public AdBanner(LinearLayout container, AppCompatActivity activity, String adUnitId) {
        this.activity = activity;
        this.container = container;
        try {
            this.adUnitId = adUnitId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAd();
    }


    /**
     * Converts the screen width from pixels to dp, because the adaptive size is given in dp. For
     * example, 1080 px at density 2.75 gives 392 dp after the int cast.
     */
    private AdSize createAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adFailed = true;
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        adFailed = false;
        // viewAttached keeps addView from running again on later successful loads, such as a retry
        // from onResume. A view that already has a parent would make addView throw.
        if (!viewAttached) {
            viewAttached = true;
            container.addView(adView);
        }
        container.setVisibility(View.VISIBLE);
    }

    public void onResume() {
        if (!new LockChecker(activity).isAdsEnabled()) {
            if (container.getVisibility() == View.VISIBLE) {
                destroyAd();
                // Clearing adView means that a later onResume, once ads are enabled again, goes
                // through loadAd and builds a fresh view.
                adView = null;
                container.setVisibility(View.GONE);
            }
            return;
        }
        if (adView != null) {
            adView.resume();

            if (adFailed) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

        } else {
            loadAd();
        }
    }

    public void pauseAd() {
        if (adView != null)
            adView.pause();

    }


    void loadAd() {

        if (adView == null) {
            if (new LockChecker(activity).isAdsEnabled()) {

                container.setVisibility(View.VISIBLE);
                adView = new AdView(activity);
                adView.setAdUnitId(adUnitId);

                adView.setAdSize(createAdSize());
                adView.setAdListener(this);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);

                // Reserves 50 sp of height for the banner while the request is still in flight.
                container.setMinimumHeight(((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, activity.getResources().getDisplayMetrics())));

            } else {
                container.setVisibility(View.GONE);
            }
        }

    }

    public void destroyAd() {
        if (adView != null)
            adView.destroy();

    }



}
