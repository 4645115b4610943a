// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a plain stand-in, the ad service is not rebuilt.
// It shows a placeholder "Ad" banner and reports every load as successful.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320));
    }

    /** The placeholder asks no ad service, so the unit id is not needed. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
        setWidth(px(size.widthDp));
        setHeight(px(size.heightDp));
    }

    private int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the placeholder as loaded on the main looper (a Handler, since the view is not attached yet). */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Drops pending reports and the listener. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** The placeholder never refreshes, so there is nothing to pause. */
    public void pause() {
    }

    /** See pause(). */
    public void resume() {
    }
}
