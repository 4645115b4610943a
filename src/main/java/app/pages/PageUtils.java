/*
 * Helpers for the content pages. They save and read message ratings in the "ratings" preference,
 * build the top-rated list from those ratings, record read messages in QuizHistory, and count page
 * views in InterstitialAds.pageCount to decide when the paywall may appear. All state lives in
 * shared preferences or that static counter; nothing is held here between calls.
 */
package app.pages;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import app.ads.InterstitialAds;
import app.attrs2.Constants;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import callbacks.ItemActionListener;
import callbacks.PositionTracker;
import helpers.QuizHistory;

/**
 * Ratings are kept under "ratings" as one JSON object: message id to
 * {rating, title, content, category}, rating being the 1-based string the smileys set.
 */
public class PageUtils {

    /**
     * Page views (InterstitialAds.pageCount) after which the paywall may replace an ad.
     */
    static final int PAYWALL_PAGES = 30;

    static JSONObject loadRatings(Context context) {
        try {
            // A missing or unparsable value gives an empty object, so callers never see a parse
            // failure.
            return new JSONObject(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString("ratings", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean getPages(Context context) {
        // Reads the static counter that markViewed increments; starting from 0, this becomes true
        // after the 30th markViewed call.
        return InterstitialAds.pageCount >= PAYWALL_PAGES;
    }

    /**
     * Records each message as read in its own category's history.
     */
    public static void addToHistory(ArrayList<SmsMessage> messages, Context context) {
        QuizHistory history = new QuizHistory();
        for (SmsMessage message : messages) {
            // Each message is recorded under its own category, so a mixed list updates several
            // histories.
            history.record(message.getMessageId(), context, message.getCategory());
        }
    }

    /**
     * The saved rating, or 0 when the message has none.
     */
    public static float getUserRating(Context context, String messageId) {
        // A null id is replaced by a key string so that optJSONObject is never given null.
        JSONObject entry = loadRatings(context).optJSONObject(messageId == null ? "" : messageId);
        // optDouble also parses the string ratings that saveChanges stores: "3" gives 3.0.
        return entry == null ? 0 : (float) entry.optDouble("rating", 0);
    }

    /**
     * Saves the rating of every changed message that has one; the map itself is left as it is.
     */
    public static synchronized void saveChanges(Context context, HashMap<String, SmsMessage> changed) {
        // Synchronized on the class, so two saves cannot interleave their read and write and drop
        // each other's ratings.
        JSONObject ratings = loadRatings(context);
        for (SmsMessage message : changed.values()) {
            // Messages without a rating or id are skipped, so clearing a rating in memory never
            // deletes a saved one.
            if (message.getRating() == null || message.getMessageId() == null) {
                continue;
            }
            try {
                // A re-rated message overwrites its earlier entry, including title, content and
                // category.
                ratings.put(message.getMessageId(), new JSONObject().put("rating", message.getRating())
                        .put("title", message.getTitle()).put("content", message.getContent()).put("category", message.getCategory()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One write after the loop, so an entry that fails is skipped while the others are still
        // saved.
        context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("ratings", ratings.toString()).apply();
    }

    /**
     * The rated messages of the given lessons' categories (all categories when lessons is null),
     * highest rating first (lowest first with ascending), equal ratings in the order they were
     * first rated. Progress is reported per saved rating (phase 1) and per listed message
     * (phase 2). The tracker gets position as the start page, or 0 when it is not a page of the
     * list.
     */
    public static ArrayList<SmsMessage> loadTopRated(Context context, ArrayList<Lesson> lessons, ItemActionListener listener,
                                                     String position, PositionTracker tracker, boolean ascending) {
        JSONObject ratings = loadRatings(context);
        // Kept at least 1 so that an empty store cannot cause division by zero in the percentages
        // below.
        int total = Math.max(1, ratings.length());
        ArrayList<SmsMessage> rated = new ArrayList<>();
        Iterator<String> ids = ratings.keys();
        // i counts every saved entry, kept or not, so phase 1 reaches 100: with 4 entries, the
        // last gives 4 * 100 / 4.
        for (int i = 0; ids.hasNext(); i++) {
            String id = ids.next();
            JSONObject entry = ratings.optJSONObject(id);
            // Entries rated 0 or below, or with a non-numeric rating (read as NaN), are left out;
            // lessons then filters by category.
            if (entry != null && entry.optDouble("rating", 0) > 0 && inLessons(entry.optString("category"), lessons)) {
                SmsMessage message = new SmsMessage();
                message.setMessageId(id);
                // The index is the entry's position among all saved ratings, not its place in this
                // list.
                message.setIndex("" + i);
                message.setRating(entry.optString("rating"));
                message.setTitle(entry.optString("title"));
                message.setContent(entry.optString("content"));
                message.setCategory(entry.optString("category"));
                rated.add(message);
            }
            listener.onProgress(i, (i + 1) * 100 / total, 1);
        }
        // Descending by default: -1 flips Double.compare so that 5 sorts before 3.
        // Collections.sort is stable, which is what keeps equal ratings in stored order.
        final int order = ascending ? 1 : -1;
        Collections.sort(rated, new Comparator<SmsMessage>() {
            @Override
            public int compare(SmsMessage first, SmsMessage second) {
                // Every kept rating was read as a number above 0 in phase 1, so parseDouble only
                // receives numeric strings here.
                return order * Double.compare(Double.parseDouble(first.getRating()), Double.parseDouble(second.getRating()));
            }
        });
        for (int i = 0; i < rated.size(); i++) {
            // Phase 2 percentages use the phase 1 total, so they reach 100 only when every saved
            // rating was kept; 3 kept out of 6 saved stops at 3 * 100 / 6 = 50.
            listener.onProgress(i + 1, (i + 1) * 100 / total, 2);
        }
        int start = 0;
        try {
            // A null or non-numeric position lands in the catch and keeps 0.
            start = Integer.parseInt(position);
        } catch (Exception e) {
        }
        // Out-of-range starts, including any start on an empty list, reset to 0.
        tracker.setPosition(start >= 0 && start < rated.size() ? start : 0);
        return rated;
    }

    /**
     * Same match as pager.jumpToJoke: a lesson title equal to the category, ignoring case.
     */
    static boolean inLessons(String category, ArrayList<Lesson> lessons) {
        if (lessons == null) {
            return true;
        }
        for (Lesson lesson : lessons) {
            // Lessons without a title never match.
            if (lesson.getTitle() != null && lesson.getTitle().equalsIgnoreCase(category)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts a page view and records the message as read in its own category, so it comes
     * first when that category is opened.
     */
    public static void markViewed(Context context, SmsMessage message) {
        // Counted on every call, so reopening a page already in history counts again.
        InterstitialAds.pageCount++;
        new QuizHistory().record(message.getMessageId(), context, message.getCategory());
    }
}
