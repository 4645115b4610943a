/*
 * Lists the messages of one lesson as cards, loaded synchronously through EncryptedAssetLoader,
 * and starts the pager activity with the tapped message's id as position. Each bind styles the
 * card from the AppTheme built in initSettings and, once saved, from the bubble settings, previews
 * the content, and registers the row with a QuickActionView whose actions favourite, unfavourite,
 * share or copy the message. applyFilter swaps in a filtered list and enables highlighting;
 * resetFilter clears highlighting and returns allItems. The favourites map, read from
 * FavouriteStore at construction and on reloadFavorites, sets each row's quick action state and is
 * updated in place by the favourite actions.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ovenbits.quickactionview.Action;
import com.ovenbits.quickactionview.QuickActionView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads.InterstitialAds;
import app.attrs2.Constants;
import callbacks.ItemActionListener;
import app.share.ShareHelper;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import app.favourites.FavouriteStore;
import app.theme.AppTheme;
import toast.ToastUtils;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;
import gardazo.mikemaina.com.gardazo.pager;

public class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.QuoteViewHolder> implements QuickActionView.OnActionSelectedListener {
    /**
     * Written on every bind, so it holds the position of the row bound most recently, not
     * necessarily one on screen.
     */
    public static int lastBoundPosition;
    /**
     * Typeface styles for DedicatedBubble's style codes 0 to 3 (normal, italic, bold, bold italic).
     */
    static final int[] BUBBLE_STYLES = {Typeface.NORMAL, Typeface.ITALIC, Typeface.BOLD, Typeface.BOLD_ITALIC};
    AppTheme theme;
    String highlightText = "";
    /**
     * Character limit for highlighted previews: 300, or 150 when initSettings finds compact mode.
     */
    int maxPreviewLength = 300;
    boolean highlightActive = false;
    ArrayList<String> readIds;
    Lesson metadata;
    ItemActionListener actionListener;
    AppCompatActivity activity;
    ArrayList<SmsMessage> items;
    public ArrayList<SmsMessage> allItems;
    /**
     * Keyed by message id; only the keys are read, the values are placeholders.
     */
    HashMap<String, String> favorites;
    private QuickActionView quickActionView;


    ShareHelper shareHelper;
    Lesson pageInfo;

    /**
     * Loads every message synchronously. url, keyword and subject go both to the loader and into
     * pageInfo, which the row click sends to pager.
     */
    public QuoteListAdapter(final AppCompatActivity activity, String url, String keyword, String subject,
                            ArrayList<String> readIds, ItemActionListener actionListener, Lesson metadata) {
        this.readIds = readIds;
        this.metadata = metadata;
        this.actionListener = actionListener;
        shareHelper = new ShareHelper(activity);

        this.activity = activity;
        // initSettings must run before any bind, since onBindViewHolder reads theme.
        initSettings();

        // This one QuickActionView is shared by every row, and the adapter itself receives each
        // selected action.
        quickActionView = QuickActionView.make(activity).addActions().setOnActionSelectedListener(this);

        quickActionView.setTextColor(ContextCompat.getColor(activity, R.color.quickaction));

        // pageInfo holds the values the row click puts into the pager's bundle; subject is stored
        // as both number and title.
        pageInfo = new Lesson();
        pageInfo.setFileName(url);
        pageInfo.setNumber(subject);
        pageInfo.setKey(keyword);
        pageInfo.setTitle(subject);

        this.allItems = items = new EncryptedAssetLoader(activity)
                .loadMessagesWithProgress(url, keyword,
                        subject, readIds, actionListener, metadata);
        // Favourites are read once here; reloadFavorites re-reads them when the store changes
        // elsewhere.
        this.favorites = new FavouriteStore().load(activity);
    }

    /**
     * Replaces the view's background with a transparent rectangle with a 3-pixel stroke in the
     * outer colour; it runs on every bind, so each recycled row gets a fresh drawable.
     */
    public static void applyBorder(View view, Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.TRANSPARENT);

        // apply stroke
        shape.setStroke(3, ContextCompat.getColor(context, R.color.outer));
        view.setBackground(shape);
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_activity2b, viewGroup, false);

        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder quoteViewHolder, final int i) {
        applyBorder(quoteViewHolder.itemView, activity);
        this.lastBoundPosition = i;

        quoteViewHolder.cardView.setCardBackgroundColor(theme.getBackgroundColor());

        quoteViewHolder.contentView.applyTheme(theme, false);
        // DedicatedBubble's settings for this list (screen "bubble"), once saved: the left
        // bubble's colours on even rows, the right bubble's on odd rows.
        SharedPreferences bubble = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        if (bubble.contains("bubble_font")) {
            // The prefix builds the key names, for example "bubble_colorbackround" for row 0 and
            // "bubble_rightcolorbackround" for row 1; a missing background defaults to 0, which is
            // transparent.
            String side = i % 2 == 0 ? "bubble_" : "bubble_right";
            quoteViewHolder.contentView.setBackgroundColor(bubble.getInt(side + "colorbackround", 0));
            quoteViewHolder.contentView.setTextColor(bubble.getInt(side + "colorforeround", Color.WHITE));
            // The stored style indexes BUBBLE_STYLES and is capped at 3; with nothing stored it is
            // 2, bold.
            Constants.applyFont(quoteViewHolder.contentView, BUBBLE_STYLES[Math.min(bubble.getInt("bubble_style", 2), 3)],
                    bubble.getString("bubble_font", Constants.DEFAULT_FONT), activity);
            quoteViewHolder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bubble.getInt("bubble_fontSize", Constants.DEFAULT_FONT_SIZE));
        }
        quoteViewHolder.titleView.setText(items.get(i).getTitle());
        // An empty title hides the title view; the title background and theme are applied only
        // when it is shown.
        if (items.get(i).getTitle().isEmpty()) {
            quoteViewHolder.titleView.setVisibility(View.GONE);
        } else {
            quoteViewHolder.titleView.setVisibility(View.VISIBLE);

            quoteViewHolder.titleView.setBackgroundColor(theme.getTitleBackgroundColor());

            quoteViewHolder.titleView.applyTheme(theme, true);
        }
        // The position tag lets onActionSelected find the long-pressed row's message.
        quoteViewHolder.itemView.setTag(R.id.list_position, i);

        String content = items.get(i).getContent();

        // Content with "<html" in any case, or "</p>" in lower case, is turned into plain text;
        // the mode flag is needed from Android N on, where the one-argument form is deprecated.
        if (content.toLowerCase().contains("<html") || content.contains("</p>")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                content = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                content = Html.fromHtml(content).toString();
            }
        }

        // Unfiltered previews stop at 150 characters plus "..." whatever maxPreviewLength is;
        // filtered ones are cut by highlightMatches at maxPreviewLength.
        if (highlightActive) {
            quoteViewHolder.contentView.setText(highlightMatches(content));
        } else {
            if (content.length() > 150) {
                content = content.substring(0, 150) + "...";
            }
            quoteViewHolder.contentView.setText(content);
        }

        quoteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bun = new Bundle();
                bun.putString(Constants.KEY_CATEGORY, pageInfo.getTitle());
                bun.putString(Constants.KEY_URL, pageInfo.getAssetPath());
                bun.putString(Constants.KEY_KEY, pageInfo.getKey());
                bun.putString(Constants.KEY_NUMBER, pageInfo.getNumber());
                bun.putSerializable(Constants.KEY_LESSON, metadata);
                bun.putBoolean("from_top_rated_jokes", true);
                // The message id must parse as an integer; a non-numeric id throws
                // NumberFormatException when the row is tapped.
                bun.putInt(Constants.KEY_POSITION, Integer.parseInt(items.get(i).getMessageId()));
                Intent intent = new Intent(activity, pager.class);

                intent.putExtras(bun);

                activity.startActivityForResult(intent, 1);
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);

            }
        });

        // Index 1 is passed for rows whose message id is in favorites and 0 otherwise, and each
        // bind registers the row again so the state follows recycled views.
        int selectedIndex = 0;
        if (favorites.containsKey(items.get(i).getMessageId())) {
            selectedIndex = 1;
        }

        quickActionView.register(quoteViewHolder.itemView, selectedIndex);
    }

    /**
     * Only clears the highlight flag and returns the full list; items stays as last filtered and
     * nothing is notified here.
     */
    public ArrayList<SmsMessage> resetFilter() {
        highlightActive = false;
        return allItems;
    }

    public void initSettings() {
        theme = new AppTheme(activity);


        if (theme.isCompactMode()) {
            maxPreviewLength = 150;
        }
    }


    /**
     * Re-reads the stored favourites without notifying, so rows pick up the change on their next
     * bind.
     */
    public void reloadFavorites() {
        this.favorites = new FavouriteStore().load(activity);
    }

    /**
     * The term is kept as given; highlightMatches lowercases it on first use.
     */
    public void applyFilter(ArrayList<SmsMessage> filtered, String searchTerm) {
        highlightText = searchTerm;
        highlightActive = true;
        items = filtered;
        notifyDataSetChanged();
    }

    @Override
    public void onActionSelected(Action quickaction, QuickActionView invoker) {


        // The ad check runs first, even when no long-pressed view is found.
        InterstitialAds.maybeShowAd(activity);
        View view = invoker.getLongPressedView();
        if (view == null) {
            return;
        }
        // The position comes from the tag set at bind time and indexes the current items list.
        int position = (int) view.getTag(R.id.list_position);
        String message = "Added To Favorite";
        int toastType = 1;
        if (quickaction.getId() == R.id.favorite) {
            items.get(position).setRead(true);

            // favorites is updated in memory as well as in the store, so the next bind shows the
            // row as favourited without a reload.
            favorites.put(items.get(position).getMessageId(), "no use");

            new FavouriteStore().add(items.get(position).getMessageId(),
                    items.get(position).getCategory(), items.get(position).getContent(), activity,
                    items.get(position).getIndex(), items.get(position).getTitle());


        } else if (quickaction.getId() == R.id.unfavorite) {
            items.get(position).setRead(false);
            favorites.remove(items.get(position).getMessageId());
            new FavouriteStore().remove(items.get(position).getMessageId(), activity);
            // Removal uses toast type 4 and adding type 1; ToastUtils decides how each looks.
            toastType = 4;
            message = "Removed From Favorite";
        } else if (quickaction.getId() == R.id.share) {
            // Share and copy return early, so they show no toast and do not refresh the list.
            shareHelper.share(view, Constants.buildShareText(items
                    .get(position), activity), activity);
            return;
        } else {
            // Any other action id does nothing.
            if (quickaction.getId() == R.id.copy) {
                Constants.copyText(items.get(position), activity);
            }
            return;
        }


        ToastUtils.show(activity, message, Toast.LENGTH_SHORT, toastType);

        // Refreshing rebinds every row, which registers each again with its new favourite index.
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Truncation happens before lowercasing and the span is built from the lowercased text, so a
     * filtered preview is shown all in lower case; a 400-character message with the default limit
     * of 300 shows its first 300 characters plus "...".
     */
    Spannable highlightMatches(String paragraph) {
        if ((paragraph.length() > maxPreviewLength)) {
            paragraph = paragraph.substring(0, maxPreviewLength) + "...";
        }
        paragraph = paragraph.toLowerCase();
        Spannable WordtoSpan = new SpannableString(paragraph);
        // A term of only spaces returns the preview with no spans.
        if (highlightText.replaceAll(" ", "").isEmpty()) {
            return WordtoSpan;
        }
        highlightText = highlightText.toLowerCase();

        // The masked copy stays the same length as WordtoSpan, so offsets line up. With "abab" and
        // "ab": the first span is 0–2, the copy becomes "AAab", the next span is 2–4, and end 4
        // reaches the length and stops. The lowercased term never holds the mask 'A'.
        while (true) {

            if (!paragraph.contains(highlightText) || paragraph.indexOf(highlightText) == -1) {
                break;
            }
            final int start = paragraph.indexOf(highlightText);
            final int end = start + highlightText.length();
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.BLUE),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new UnderlineSpan(),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String mask = "";

            for (int i = 0; i < highlightText.length(); i++) {
                mask += "A";
            }
            // mask the matches found so far so the next search finds the following one
            paragraph = paragraph.substring(0, end).replace(highlightText, mask) + paragraph.substring(end, paragraph.length());
            if (end >= paragraph.length()) {
                break;
            }
        }
        return WordtoSpan;
    }

    /**
     * Holds the content, title and card views looked up once per inflated row.
     */
    static class QuoteViewHolder extends RecyclerView.ViewHolder {
        GardaZoText contentView;
        GardaZoText titleView;
        CardView cardView;

        public QuoteViewHolder(View view) {
            super(view);

            contentView = view.findViewById(R.id.textview);
            titleView = view.findViewById(R.id.title);
            cardView = view.findViewById(R.id.cardview);
        }
    }
}
