/*
 * Wraps an activity so lifecycle hooks can be forwarded to it. Only showPaywall acts, by handing
 * the stored activity to Constants.openPaywall.
 */
package app.ads;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.attrs2.Constants;

public class ActivityHelper {
    AppCompatActivity activity;

    public ActivityHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void showPaywall() {
        Constants.openPaywall(activity);
    }

    /**
     * Always returns false, so callers treat every result as unhandled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        return false;
    }

}
