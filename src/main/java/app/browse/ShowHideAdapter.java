/*
 * RecyclerView adapter of the lessons, loaded once from the encrypted lessons index, each shown
 * with a switch. The hidden set holds lesson numbers and starts from what FontFilter returns; the
 * switches edit only this in-memory set and raise changed until applyChanges stores it.
 * setFilteredItems swaps the visible subset and the query without touching hidden, so toggles
 * survive a search.
 */
package app.browse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.fonts.FontFilter;
import gardazo.app.R;

/**
 * Every category with a switch telling whether it is shown. Toggles are kept here until
 * applyChanges writes them to the pref "hidden_categories" (comma-separated lesson numbers).
 */
public class ShowHideAdapter extends RecyclerView.Adapter<ShowHideAdapter.CategoryHolder> {

    public static final String KEY_HIDDEN = "hidden_categories";

    final Activity activity;
    final ArrayList<Lesson> allItems;
    ArrayList<Lesson> items;
    /**
     * Holds lesson numbers, not positions, so entries stay valid when the list is filtered.
     */
    final HashSet<String> hidden = new HashSet<>();
    String query = "";
    /**
     * Set by any toggle, even one that flips a switch back, and cleared only by applyChanges.
     */
    boolean changed = false;

    public ShowHideAdapter(Activity activity) {
        this.activity = activity;
        allItems = new EncryptedAssetLoader(activity).loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY);
        items = allItems;
        hidden.addAll(new FontFilter().filter(activity));
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.showhide_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // The listener below closes over this lesson, so it records the number of the lesson from
        // the current bind.
        final Lesson lesson = items.get(position);
        holder.title.setText(highlight(lesson.getTitle()));
        // The listener is removed first, so restoring a recycled switch records no change.
        holder.shown.setOnCheckedChangeListener(null);
        holder.shown.setChecked(!hidden.contains(lesson.getNumber()));
        holder.shown.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                hidden.remove(lesson.getNumber());
            } else {
                hidden.add(lesson.getNumber());
            }
            changed = true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Writes the hidden set; commit, so it is stored before the caller's RESULT_OK is read. */
    public void applyChanges() {
        activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_HIDDEN, TextUtils.join(",", hidden)).commit();
        changed = false;
    }

    /** True once a switch has been toggled since the last applyChanges. */
    public boolean hasChanges() {
        return changed;
    }

    public ArrayList<Lesson> getAllItems() {
        return allItems;
    }

    /** Shows only these categories, with query highlighted in their titles. */
    public void setFilteredItems(ArrayList<Lesson> filtered, String query) {
        // A null list restores the full list; the query is kept for highlight, and a null query
        // turns highlighting off.
        items = filtered == null ? allItems : filtered;
        this.query = query == null ? "" : query;
        notifyDataSetChanged();
    }

    CharSequence highlight(String title) {
        // A blank query returns the title unchanged, but a query with spaces inside it is matched
        // with those spaces. Example: title "Good Morning" and query "mor" highlight characters 5
        // to 8.
        if (title == null || query.trim().isEmpty()) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        String lower = title.toLowerCase();
        String key = query.toLowerCase();
        // Searching the lowercased copy makes the match ignore case; each search resumes after the
        // previous match, so hits never overlap, e.g. query "aa" in "aaa" marks only 0 to 2. The
        // length check keeps spans inside the title if lowercasing changed its length.
        for (int i = lower.indexOf(key); i >= 0 && i + key.length() <= title.length(); i = lower.indexOf(key, i + key.length())) {
            text.setSpan(new BackgroundColorSpan(Color.YELLOW), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final SwitchCompat shown;

        CategoryHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_title);
            shown = view.findViewById(R.id.category_switch);
        }
    }
}
