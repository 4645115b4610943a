/*
 * Wraps a plain-text ACTION_SEND in the system chooser and starts it from an activity.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shares text through the system chooser.
 */
public class ShareHelper {
    Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * anchor is the view the share was started from; the chooser needs no anchor.
     */
    public void share(View anchor, String text, Activity activity) {
        // An activity passed as the argument takes priority; otherwise the one given at
        // construction starts the chooser, so one of the two must be non-null.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        (activity != null ? activity : this.activity).startActivity(Intent.createChooser(intent, "SHARE VIA"));
    }
}
