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
        if (id == null) {
            return;
        }
        ArrayList<String> ids = load(context, category);
        if (!ids.contains(id)) {
            ids.add(id);
            context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("history_" + category, new JSONArray(ids).toString()).apply();
        }
    }

    public ArrayList<String> load(Context context, String category) {
        ArrayList<String> ids = new ArrayList<>();
        try {
            JSONArray saved = new JSONArray(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                    .getString("history_" + category, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                ids.add(saved.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }
}
