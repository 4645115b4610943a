package helpers;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;

import app.attrs2.Constants;

/**
 * Ids of the reported items, kept as a JSON array under "reported".
 */
public class ReportedStore {

    public ArrayList<String> loadReported(Context context) {
        ArrayList<String> ids = new ArrayList<>();
        try {
            JSONArray saved = new JSONArray(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                    .getString("reported", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                ids.add(saved.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    public void add(Context context, String id) {
        ArrayList<String> ids = loadReported(context);
        if (id != null && !ids.contains(id)) {
            ids.add(id);
            context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("reported", new JSONArray(ids).toString()).apply();
        }
    }
}
