/*
 * Shows the user's saved favourite messages as cards in a RecyclerView, each with open, share,
 * copy and expand buttons, plus a long-press quick action popup to unfavourite, share or copy. The
 * constructor loads the favourites from FavouriteStore into both items (the rows shown) and
 * allItems (the full set), and updateItems later swaps only items while switching search
 * highlighting on or off. onBindViewHolder cuts bodies longer than 300 characters until the
 * message is marked expanded, then turns HTML into plain text or highlights query matches. Each
 * row is tagged with its position so onActionSelected can find the message behind the long-pressed
 * view.
 */
package app.browse;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import java.util.ArrayList;

import app.ads.InterstitialAds;
import app.attrs2.Constants;
import app.favourites.FavouriteStore;
import app.listener.ItemClickListener;
import app.share.ShareHelper;
import app.telvevex.SmsMessage;
import app.theme.AppTheme;
import toast.ToastUtils;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;

/**
 * Simple subclass of RecyclerView.Adapter that displays a bunch of
 * items that are given to it
 */
public class FavouriteAdapter
        extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>
        implements com.ovenbits.quickactionview.QuickActionView.OnActionSelectedListener {
    /**
     * Inflates one card per view holder; RecyclerView reuses these holders for other positions, so
     * everything row-specific is set in onBindViewHolder.
     */
    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_favourite, parent, false);
        return new FavouriteViewHolder(v);

    }
    /**
     * Returns the full favourites list kept from the constructor, not the possibly filtered list
     * that updateItems installed.
     */
    public ArrayList<SmsMessage> getAllItems() {
        return allItems;
    }
    /**
     * Looks up the card's child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    static class FavouriteViewHolder extends RecyclerView.ViewHolder {
         CardView cardView;
         LinearLayout linearLayout;
         GardaZoText titleText;
         TextView categoryText;
         GardaZoText contentText;
         ImageButton expandButton,openButton,shareButton,copyButton;
        public FavouriteViewHolder(View viewItem) {
            super(viewItem);
            cardView = viewItem.findViewById(R.id.cardview);
            linearLayout =  viewItem.findViewById(R.id.linear);
            titleText = viewItem.findViewById(R.id.title);
            expandButton=  viewItem.findViewById(R.id.imagebutton);
            copyButton=  viewItem.findViewById(R.id.copy);
            openButton=  viewItem.findViewById(R.id.open);
            shareButton=  viewItem.findViewById(R.id.share);
            contentText= viewItem.findViewById(R.id.textview);
            categoryText= viewItem.findViewById(R.id.category);
        }
    }

    /**
     * The order matters: theme, shareHelper, the popup and the icons must all exist before the
     * first bind, because onBindViewHolder and onActionSelected use them without null checks.
     */
    public FavouriteAdapter(androidx.appcompat.app.AppCompatActivity activity, androidx.fragment.app.FragmentManager fm,
                            androidx.appcompat.app.ActionBar actionBar, ItemClickListener itemListener) {
        fragmentManager = fm;
        this.activity = activity;
        this.itemListener = itemListener;
        initTheme();
        shareHelper = new ShareHelper(activity);
        this.actionBar = actionBar;
        // One popup is shared by every row; each bound row registers with it, and selections come
        // back to onActionSelected on this adapter.
        quickActionView = com.ovenbits.quickactionview.QuickActionView.make(activity).addActions().setOnActionSelectedListener(this);
        quickActionView.setTextColor(ContextCompat.getColor(activity, R.color.quickaction));
        // items and allItems start as the very same list object, so a removal through one is
        // visible through the other until updateItems installs a different list.
        items = new FavouriteStore().getFavourites(activity);
        allItems = items;
        // An empty store still gives a working adapter with zero rows; only a toast tells the user
        // why nothing appears.
        if (items.size() <= 0) {
            ToastUtils.show(activity, "YOU HAVE NOT FAVORITED ANY ITEM YET", Toast.LENGTH_SHORT,
                    4);
        }
        // The three action icons are built once, at 18dp with blue tint, and shared by all rows
        // rather than created on each bind.
        openIcon = new com.mikepenz.iconics.IconicsDrawable(activity, MaterialDesignIconic.Icon.gmi_open_in_new)
                .sizeDp(18)
                .paddingDp(2)
                .color(Color.BLUE);
        shareIcon = new com.mikepenz.iconics.IconicsDrawable(activity, MaterialDesignIconic.Icon.gmi_share)
                .sizeDp(18)
                .paddingDp(2)
                .color(Color.BLUE);
        copyIcon = new com.mikepenz.iconics.IconicsDrawable(activity, MaterialDesignIconic.Icon.gmi_copy)
                .sizeDp(18)
                .paddingDp(2)
                .color(Color.BLUE);
        // The expand chevron is larger, at 24dp, and takes the toolbar colour from resources
        // instead of the fixed blue.
        expandIcon = new com.mikepenz.iconics.IconicsDrawable(activity, MaterialDesignIconic.Icon.gmi_chevron_down)
                .sizeDp(24)
                .paddingDp(2)
                .color(ContextCompat.getColor(activity, R.color.toolbarcolor));
    }

    androidx.appcompat.app.AppCompatActivity activity;
    androidx.fragment.app.FragmentManager fragmentManager;
    androidx.appcompat.app.ActionBar actionBar;
    private com.ovenbits.quickactionview.QuickActionView quickActionView;
    /**
     * Rows currently displayed; every position from binding and from the popup indexes into this
     * list.
     */
    ArrayList<SmsMessage> items;
    /**
     * Full favourites set; it changes only when an item is unfavourited.
     */
    ArrayList<SmsMessage> allItems;
    AppTheme theme;
    ItemClickListener itemListener;
    /**
     * When true, binding runs content through highlightText instead of the HTML conversion.
     */
    boolean highlightMatches = false;
    /**
     * Starts empty, which makes highlightText return the text without spans until a search
     * supplies a query.
     */
    String query = "";
    ShareHelper shareHelper;
    Drawable openIcon,shareIcon, copyIcon, expandIcon;
    /**
     * Builds a fresh AppTheme from the activity; binding reads card, title and text colours from
     * it.
     */
    public void initTheme() {
        theme = new AppTheme(activity);
    }

    @Override
    public void onActionSelected(final com.ovenbits.quickactionview.Action action, final com.ovenbits.quickactionview.QuickActionView source) {
        // InterstitialAds.maybeShowAd runs before the chosen action, on every popup selection.
        InterstitialAds.maybeShowAd(activity);
        // The long-pressed view can be null, and then the selection does nothing.
        View v = source.getLongPressedView();
        if (v != null) {
            // Reads the position stored by onBindViewHolder; it indexes items, the displayed list,
            // not allItems.
            final int position = (int) v.getTag(R.id.list_position);
            if (action.getId() == R.id.unfavorite) {
                // entries with id 32000 are removed by their title
                if (Integer.parseInt(items.get(position).getMessageId()) == 32000) {
                    new FavouriteStore().removeByTitle(
                            items.get(position).getTitle(),
                            activity);
                } else {
                    new FavouriteStore().remove(items.get(position).getMessageId(),
                            activity);
                }
                // The entry also leaves allItems (the same list unless a search is shown), so a
                // cleared search does not bring it back.
                allItems.remove(items.remove(position));
                notifyDataSetChanged();
                ToastUtils.show(activity, "Removed from favorite", Toast.LENGTH_SHORT, 4);
                // Counts the favourites left, e.g. "3 Sms" after removing one of four.
                actionBar.setSubtitle(allItems.size() + " Sms");
            } else if (action.getId() == R.id.share) {
                // Shares the same text as the card's share button, with the long-pressed row as
                // the view handed to ShareHelper.
                shareHelper.share(v, Constants.buildShareText(items.get(position),
                        activity), activity);
            } else if (action.getId() == R.id.copy) {
                Constants.copyText(items.get(position), activity);
            }
        }
    }
    /**
     * Replaces only the displayed list and does not copy it; allItems keeps the full set, so
     * clearing a search can restore every row from it.
     */
    public void updateItems(ArrayList<SmsMessage> items, String query, boolean highlightMatches) {
        this.highlightMatches = highlightMatches;
        this.query  = query;
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Counts the displayed rows, so a filtered list shows fewer cards than allItems holds.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a lowercase copy of the text with every occurrence of the query given a blue
     * background, white text and an underline.
     */
    Spannable highlightText(String smstext) {
        // Lowercasing both the text and the query makes the match case-insensitive, but the
        // returned span shows the lowercased text too.
        smstext = smstext.toLowerCase();
        Spannable span = new SpannableString(smstext);
        // A query made only of spaces counts as empty, so the text is returned without highlights.
        if (query.replaceAll(" ", "").isEmpty())
            return span;

            // This also overwrites the query field with its lowercase form.
            query = query.toLowerCase();
               // Trace for text "hi hi" and query "hi": spans go on 0 to 2, the text becomes "<<
               // hi", spans go on 3 to 5, and the loop stops because 5 reaches the length of 5.
               while (smstext.contains(query) && smstext.indexOf(query) != -1) {
                   int firstindex = smstext.indexOf(query);
                   int lastindex = smstext.indexOf(query) + query.length();
                   span.setSpan(new BackgroundColorSpan(Color.BLUE), firstindex, lastindex,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   span.setSpan(new UnderlineSpan(), firstindex, lastindex,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   span.setSpan(new ForegroundColorSpan(Color.WHITE), firstindex, lastindex,
                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   // mask the matched occurrence so the next search finds the following one
                   String head = smstext.subSequence(0, lastindex).toString();
                   // The mask has the same length as the query, so later indexOf positions still
                   // line up with the span built from the unmasked text.
                   String mask = "";
                   for (int i = 0; i < query.length(); i++) {
                       mask += "<";
                   }
                   // Only the head up to the end of the match is rewritten, and the untouched tail
                   // is appended unchanged.
                   smstext = head.replace(query, mask) + smstext.subSequence(lastindex,
                           smstext.length()).toString();
                   // Stops once the match ends at the end of the text, because nothing is left to
                   // search.
                   if (lastindex >= smstext.length()) break;
               }
        return span;
    }

    /**
     * Every bind sets all listeners, texts and visibilities again, because a recycled holder still
     * carries the state of the row it showed before.
     */
    @Override
    public void onBindViewHolder(final FavouriteViewHolder holder,
                                 final int position) {
        holder.openButton.setImageDrawable(openIcon);
        holder.shareButton.setImageDrawable(shareIcon);
        holder.copyButton.setImageDrawable(copyIcon);
        holder.expandButton.setImageDrawable(expandIcon);
        // Listeners capture the position passed to this bind and read items.get(position) when
        // clicked.
        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                itemListener.onItemClick(items.get(position));
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                shareHelper.share(holder.itemView, Constants.buildShareText(
                        items.get(position), activity), activity);
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Constants.copyText(items.get(position), activity);
            }
        });
        // Tapping the category label opens the message the same way as the open button.
        holder.categoryText.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                itemListener.onItemClick(items.get(position));
            }
        });
        Constants.styleItemView(holder.itemView, activity);
        holder.cardView.setCardBackgroundColor(theme.getBackgroundColor());
        holder.contentText.applyTheme(theme, false);
        // Removes each occurrence of the marker string and turns each literal backslash-n pair
        // into the platform line separator; the regex "\\\\n" matches a backslash followed by n.
        final String content = items.get(position).getContent().
                replaceAll("@ALEX@#",  "").replaceAll("\\\\n",
                System.getProperty("line.separator"));
        CharSequence c = content;
        // A title that is null or made only of spaces hides the title view completely instead of
        // showing an empty bar.
        if (items.get(position).getTitle() != null && !items.get(position).getTitle().replaceAll(" ", "").isEmpty()) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(items.get(position).getTitle());
            holder.titleText.setBackgroundColor(theme.getTitleBackgroundColor());
            holder.titleText.applyTheme(theme, true);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        // The expanded flag lives on the SmsMessage, so a card the user opened stays open after it
        // scrolls away and is rebound.
        if (content.length() > 300 && !items.get(position).isExpanded()) {
            holder.expandButton.setVisibility(View.VISIBLE);
            // A 450-character body shows its first 300 characters plus "...", 303 in all.
            String newContent = content.substring(0, 300) + "...";
            c = newContent;
            // Highlighting takes precedence over HTML handling, so highlighted HTML content keeps
            // its raw tags.
            if (highlightMatches) {
                c = highlightText(newContent);
            } else if (newContent.toLowerCase().contains("<html") || newContent.contains("</p>")) {
                c = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(newContent, Html.FROM_HTML_MODE_LEGACY).toString()
                        : Html.fromHtml(newContent).toString();

            }
            holder.contentText.setText(c);
            holder.contentText.setVisibility(View.VISIBLE);
            // Tapping anywhere on a collapsed long card expands it the same way the chevron does.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // avoid multiple clicks
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Marking the message expanded first means a later rebind of this position
                    // takes the expanded branch below.
                    items.get(position).setExpanded(true);
                    InterstitialAds.maybeShowAd(activity);
                    holder.contentText.setVisibility(View.VISIBLE);

                    CharSequence ch = content;
                    if (highlightMatches) {
                        ch = highlightText(content);
                    } else if (content.toLowerCase().contains("<html") || content.contains("</p>")) {
                        ch = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
                                : Html.fromHtml(content).toString();

                    }
                    holder.contentText.setText(ch);
                    holder.expandButton.setVisibility(View.GONE);

                }
            });
            // The chevron expands the card and then replaces the row click with a no-op, so a tap
            // on the card afterwards does nothing.
            holder.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.get(position).setExpanded(true);
                    InterstitialAds.maybeShowAd(activity);
                    holder.contentText.setVisibility(View.VISIBLE);

                    CharSequence ch = content;
                    if (highlightMatches) {
                        ch = highlightText(content);
                    } else if (content.toLowerCase().contains("<html") || content.contains("</p>")) {
                        ch = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
                                : Html.fromHtml(content).toString();

                    }
                    holder.contentText.setText(ch);
                    holder.expandButton.setVisibility(View.GONE);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                }
            });
        } else if(content.length() > 300 && items.get(position).isExpanded()) {
            // Already expanded long cards get a no-op row click, so a recycled holder cannot keep
            // an expand listener from an earlier row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.contentText.setVisibility(View.VISIBLE);
            c = content;
            if (highlightMatches) {
                c = highlightText(content);
            } else if (content.toLowerCase().contains("<html") || content.contains("</p>")) {
                c = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
                        : Html.fromHtml(content).toString();

            }
            holder.contentText.setText(c);
            holder.expandButton.setVisibility(View.GONE);

        } else{
            // Bodies of 300 characters or fewer are never cut and need no expand action, so the
            // row click is cleared the same way.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.expandButton.setVisibility(View.GONE);
            c = content;
            if (highlightMatches) {
                c = highlightText(content);
            } else if (content.toLowerCase().contains("<html") || content.contains("</p>")) {
                c = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
                        : Html.fromHtml(content).toString();

            }
            holder.contentText.setText(c);
        }
        // Set after the content branches so every row gets its category whichever branch ran.
        holder.categoryText.setText(items.get(position).getCategory());

        // onActionSelected reads this tag from the long-pressed view to know which message the
        // popup acted on.
        holder.itemView.setTag(R.id.list_position, position);
        // Registering on every bind attaches this row to the popup under its current position.
        quickActionView.register(holder.itemView, 1);
    }

}
