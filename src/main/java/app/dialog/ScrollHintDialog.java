/*
 * Shows the message list's scroll animations as a single-choice list with the saved one checked;
 * picking a different entry stores its index and recreates the activity, while picking the checked
 * entry or Cancel only closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.attrs2.Constants;

/**
 * The scroll animation of the message list. The choice index is the "SCROLLANIMATION" value that
 * activity2.setScrollAnimation reads (0 none, 1 fade, 2 scale, 3 slide up, 4 slide from left,
 * 5 slide from right). A new choice is saved and the screen is recreated so the list uses it.
 */
public class ScrollHintDialog {

    static final String[] ANIMATIONS = {"None", "Fade", "Scale", "Slide up", "Slide from left", "Slide from right"};

    public ScrollHintDialog(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // Read once when the dialog opens; the click handler compares against it so that
        // re-picking the current entry skips a needless recreate.
        final int current = prefs.getInt("SCROLLANIMATION", Constants.DEFAULT_SCROLL_ANIMATION);
        new AlertDialog.Builder(activity)
                .setTitle("Scroll animation")
                .setSingleChoiceItems(ANIMATIONS, current, (dialog, which) -> {
                    dialog.dismiss();
                    if (which != current) {
                        // commit writes synchronously, so the new value is stored before recreate
                        // makes the new activity read it.
                        prefs.edit().putInt("SCROLLANIMATION", which).commit();
                        activity.recreate();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
