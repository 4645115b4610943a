/*
 * Keeps per-category lists of ids in the shared preferences file as JSON text. record and load add
 * the "history_" prefix, while the static loadIds and addId do the reading and writing for any
 * key, so ReportedStore uses them too.
 */
package helpers;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;

import app.attrs2.Constants;

/**
 * The ids read in each category, in the order they were first read, kept as a JSON array under
 * "history_" + category. The loaders put these ids first, in this order.
 */
public class QuizHistory {

    /**
     * Appends id to the category's list unless it is already there.
     */
    public void record(String id, Context context, String category) {
        addId(context, "history_" + category, id);
    }

    public ArrayList<String> load(Context context, String category) {
        return loadIds(context, "history_" + category);
    }

    static ArrayList<String> loadIds(Context context, String key) {
        ArrayList<String> ids = new ArrayList<>();
        try {
            JSONArray saved = new JSONArray(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                    .getString(key, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                ids.add(saved.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    static void addId(Context context, String key, String id) {
        ArrayList<String> ids = loadIds(context, key);
        // A null or already listed id writes nothing, so the first-read order is kept.
        if (id != null && !ids.contains(id)) {
            ids.add(id);
            context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(key, new JSONArray(ids).toString()).apply();
        }
    }
}
