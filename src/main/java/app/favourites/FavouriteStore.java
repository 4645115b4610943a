/*
 * Keeps the favourites as a single JSON string in the shared preferences and rewrites the whole
 * string on every change. Each mutator reads the object, changes it in memory and writes it back.
 * load, getFavourites and hasFavourites only read, and each builds its answer from a fresh parse.
 */
package app.favourites;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.attrs2.Constants;
import app.telvevex.SmsMessage;

/**
 * The favourite messages, kept under "favourites" as one JSON object: message id to
 * {category, content, index, title}, in the order they were added.
 */
public class FavouriteStore {

    JSONObject read(Context context) {
        try {
            // An absent key gives "{}", so a first run reads as an empty store; a string that
            // cannot be parsed also gives an empty object, which the next write then replaces.
            return new JSONObject(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString("favourites", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    void write(Context context, JSONObject favourites) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // read straight after sees the change.
        context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("favourites", favourites.toString()).apply();
    }

    /**
     * Message id to category. Callers only test the keys.
     */
    public HashMap<String, String> load(Context context) {
        HashMap<String, String> ids = new HashMap<>();
        JSONObject favourites = read(context);
        for (Iterator<String> it = favourites.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject entry = favourites.optJSONObject(id);
            // A value that is not an object still counts as a favourite, with an empty category.
            ids.put(id, entry == null ? "" : entry.optString("category"));
        }
        return ids;
    }

    public void add(String id, String category, String content, Context context, String index, String title) {
        JSONObject favourites = read(context);
        try {
            // put on an existing id replaces the entry, so adding the same message twice keeps one
            // entry holding the latest fields.
            favourites.put(id, new JSONObject().put("category", category).put("content", content).put("index", index).put("title", title));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure nothing is written, so the stored favourites stay as they were.
            return;
        }
        write(context, favourites);
    }

    public void remove(String id, Context context) {
        JSONObject favourites = read(context);
        favourites.remove(id);
        write(context, favourites);
    }

    /**
     * Removes every entry whose title equals title.
     */
    public void removeByTitle(String title, Context context) {
        JSONObject favourites = read(context);
        // Ids are collected first and removed afterwards, since removing entries while the keys
        // iterator runs could break the iteration.
        ArrayList<String> matches = new ArrayList<>();
        for (Iterator<String> it = favourites.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject entry = favourites.optJSONObject(id);
            if (entry != null && entry.optString("title").equals(title)) {
                matches.add(id);
            }
        }
        for (String id : matches) {
            favourites.remove(id);
        }
        // Written even when nothing matched, which only rewrites the same content.
        write(context, favourites);
    }

    public ArrayList<SmsMessage> getFavourites(Context context) {
        ArrayList<SmsMessage> messages = new ArrayList<>();
        JSONObject favourites = read(context);
        for (Iterator<String> it = favourites.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject entry = favourites.optJSONObject(id);
            // Entries that are not objects are skipped here, although load still lists them.
            if (entry == null) {
                continue;
            }
            SmsMessage message = new SmsMessage();
            message.setMessageId(id);
            message.setCategory(entry.optString("category"));
            message.setContent(entry.optString("content"));
            // index defaults to "0"; the other fields default to empty strings.
            message.setIndex(entry.optString("index", "0"));
            message.setTitle(entry.optString("title"));
            messages.add(message);
        }
        return messages;
    }

    public boolean hasFavourites(Context context) {
        // True as soon as any id is stored, including entries that getFavourites would skip.
        return read(context).length() > 0;
    }
}
