/*
 * Stores reported ids with QuizHistory's helpers under the key "reported", so null and duplicate
 * ids are skipped the same way.
 */
package helpers;

import android.content.Context;

import java.util.ArrayList;

/**
 * Ids of the reported items, kept as a JSON array under "reported".
 */
public class ReportedStore {

    public ArrayList<String> loadReported(Context context) {
        return QuizHistory.loadIds(context, "reported");
    }

    public void add(Context context, String id) {
        QuizHistory.addId(context, "reported", id);
    }
}
