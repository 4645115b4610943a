/*
 * Turns the saved hidden list into lesson numbers, trimming each piece and dropping blank ones.
 */
package app.fonts;

import android.content.Context;

import java.util.ArrayList;

import app.attrs2.Constants;
import app.browse.ShowHideAdapter;

// In app.fonts, not fonts: a fonts/ folder of classes would hide the system fonts the test runtime looks up by that name.
public class FontFilter {

    /**
     * The lesson numbers hidden on the Show/Hide screen: preference "hidden_categories", a
     * comma-separated list.
     */
    public ArrayList<String> filter(Context context) {
        ArrayList<String> hidden = new ArrayList<>();
        String saved = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(ShowHideAdapter.KEY_HIDDEN, "");
        // For example, "3, ,7," gives [3, 7]: blanks between commas or after the last comma are
        // skipped.
        for (String number : saved.split(",")) {
            if (!number.trim().isEmpty()) {
                hidden.add(number.trim());
            }
        }
        return hidden;
    }
}
