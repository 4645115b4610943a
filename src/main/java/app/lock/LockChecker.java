/*
 * Opens one preferences file at construction and reads it afresh on every call, so the answers
 * follow later writes without needing a new instance. Ads, locking and paywall eligibility all
 * derive from the single ads_removed flag.
 */
package app.lock;

import android.content.Context;
import android.content.SharedPreferences;

import app.attrs2.Constants;

/**
 * Answers from the saved purchase flag and usage whether ads, the paywall and the locked-content
 * rules apply.
 */
public class LockChecker {

    /**
     * "ads_removed" is written only by Constants.markAdsRemoved, "paywall_shown" (the time the
     * paywall last opened) by Constants.openPaywall, and "score" by Constants.bumpScore.
     */
    public static final String KEY_ADS_REMOVED = "ads_removed", KEY_PAYWALL_SHOWN = "paywall_shown", KEY_SCORE = "score";
    // The paywall is offered again only a day after it was last shown.
    static final long PAYWALL_GAP = 24 * 60 * 60 * 1000L;
    // Ten taps or ratings of 0.001 each; float sums of 0.001 can fall just short of 0.01.
    static final float READY_SCORE = 0.0095f;

    SharedPreferences prefs;

    public LockChecker(Context context) {
        prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasRemovedAds() {
        return prefs.getBoolean(KEY_ADS_REMOVED, false);
    }

    public boolean isAdsEnabled() {
        return !hasRemovedAds();
    }

    /**
     * Locked categories stay locked while ads have not been removed.
     */
    public boolean isLocked() {
        // Removing ads therefore also unlocks the locked categories; there is no separate lock
        // flag.
        return isAdsEnabled();
    }

    /**
     * Ads are on and the paywall has not been shown within the last day.
     */
    public boolean isEligible() {
        // A missing timestamp reads as 0, so the paywall is eligible at once. If it was shown at
        // t, it becomes eligible again from t + 86,400,000 ms.
        return isAdsEnabled() && System.currentTimeMillis() - prefs.getLong(KEY_PAYWALL_SHOWN, 0) >= PAYWALL_GAP;
    }

    /**
     * The app has been used enough: the tap and rating score has reached READY_SCORE.
     */
    public boolean isReady() {
        // Nine bumps give about 0.009, which is below the threshold, so the tenth bump is the
        // first that makes this true.
        return prefs.getFloat(KEY_SCORE, 0) >= READY_SCORE;
    }
}
