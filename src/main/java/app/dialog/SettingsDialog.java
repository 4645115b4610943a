/*
 * Shows the page transitions as a single-choice list with the saved one checked. A tap saves the
 * index, applies it to the given pager straight away and closes the dialog. Unlike the scroll
 * dialog, re-picking the current entry still rewrites it, and no recreate is needed.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.crystalviewpager.widgets.CrystalViewPager;

import app.attrs2.Constants;
import app.browse.ContentPagerAdapter;

/**
 * The pager's page animation. The choice index is the CrystalViewPager transition number; it is
 * saved as "PAGEANIMATION", which the pager reads when it opens, and applied at once. The adapter
 * and the last argument are not needed for that.
 */
public class SettingsDialog {

    /**
     * List positions are used directly as transition numbers, so the entries must stay in the
     * order the pager numbers its transitions.
     */
    static final String[] ANIMATIONS = {"None", "Fade", "Zoom out", "Depth", "Rotate", "Cube"};

    public SettingsDialog(Activity activity, final CrystalViewPager viewPager, ContentPagerAdapter adapter, Object unused) {
        final SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        new AlertDialog.Builder(activity)
                .setTitle("Page animation")
                .setSingleChoiceItems(ANIMATIONS, prefs.getInt("PAGEANIMATION", Constants.DEFAULT_ANIMATION), (dialog, which) -> {
                    // Saved with commit so that a pager opened right after reads the new value.
                    prefs.edit().putInt("PAGEANIMATION", which).commit();
                    viewPager.setTransition(which);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
