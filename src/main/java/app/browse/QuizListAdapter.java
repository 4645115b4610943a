/*
 * Shows a list of quizzes loaded through EncryptedAssetLoader, each row opening the LoveQuiz
 * screen when tapped. The constructor loads every quiz synchronously and keeps the list in two
 * fields: allItems as the full set and items as what is shown. applyFilter swaps in a filtered
 * list and turns on match highlighting in titles; resetFilter turns highlighting off and hands the
 * full list back. A tap may show an interstitial, records the quiz in page history and quiz
 * history, then starts LoveQuiz with request code 100.
 */
package app.browse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.InterstitialAds;
import app.attrs2.Constants;
import callbacks.ItemActionListener;
import app.pages.PageUtils;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.QuizItem;
import app.telvevex.SmsMessage;
import helpers.QuizHistory;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.LoveQuiz;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.QuizViewHolder> {

    String quizKey;
    String quizFile;

    String title;
    boolean filterActive = false;
    String searchTerm = "";
    AppCompatActivity activity;
    Typeface titleFont;
    ArrayList<QuizItem> items;
    ArrayList<QuizItem> allItems;
    Typeface descriptionFont;

    public QuizListAdapter(final AppCompatActivity activity, String quizFile, String quizKey, String title,
                           ArrayList<String> readIds, ItemActionListener actionListener, Lesson metadata) {


        this.title = title;
        this.activity = activity;
        this.quizKey = quizKey;
        this.quizFile = quizFile;

        // Both fields point at the same list until applyFilter replaces items.
        this.allItems = items = new EncryptedAssetLoader(activity)
                .loadQuizzesWithProgress(quizFile, quizKey,
                        title, readIds, actionListener, metadata);
        // The two typefaces are created once here and reused for every bound row.
        titleFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Maritime.ttf");
        descriptionFont = Typeface.createFromAsset(activity.getAssets(), "fonts/CarbonType.ttf");

    }


    @Override
    public QuizViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.love_quiz_item, viewGroup, false);

        return new QuizViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuizViewHolder holder, final int i) {

        holder.titleView.setTypeface(titleFont);
        holder.descriptionView.setTypeface(descriptionFont);
        String title = items.get(i).getTitle();
        // Highlighting runs only while a filter is applied; otherwise the title is set as plain
        // text.
        if (filterActive) {
            holder.titleView.setText(highlightMatches(title));
        } else {
            holder.titleView.setText(title);
        }
        holder.descriptionView.setText("CLICK TO FIND OUT");
        // The listener captures the bound position i, so a tap reads whatever quiz sits at that
        // index of items at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.maybeShowAd(activity);
                openQuiz(items.get(i));
                new QuizHistory().record(items.get(i).getSmsId(), activity, QuizListAdapter.this.title);

                Bundle bun = new Bundle();
                bun.putString(Constants.KEY_CATEGORY, QuizListAdapter.this.title);
                bun.putString(Constants.KEY_URL, quizFile);
                bun.putString(Constants.KEY_KEY, quizKey);
                // The same keys as the quote list carry different values here: quiz file, quiz key
                // and the quiz's sms id.
                bun.putString(Constants.KEY_NUMBER, items.get(i).getSmsId());
                Intent intent = new Intent(activity, LoveQuiz.class);

                intent.putExtras(bun);

                activity.startActivityForResult(intent, 100);


            }
        });
    }


    public void applyFilter(ArrayList<QuizItem> filtered, String searchTerm) {
        filterActive = true;
        this.searchTerm = searchTerm;
        items = filtered;
        notifyDataSetChanged();
    }

    /**
     * Builds a stub message with the quiz's sms id, index "0", category "love quiz" and empty
     * content, and adds it as a one-item list to the page history.
     */
    void openQuiz(QuizItem quiz) {
        SmsMessage mItem = new SmsMessage();
        mItem.setMessageId(quiz.getSmsId());
        mItem.setIndex("0");
        mItem.setCategory("love quiz");
        mItem.setContent("");
        ArrayList<SmsMessage> items = new ArrayList<>();
        items.add(mItem);
        PageUtils.addToHistory(items, activity);
    }


    @Override
    public int getItemCount() {

        return items.size();
    }


    /**
     * Spans are set on the title in its original case while matching runs on a lowercased copy, so
     * matching ignores case but the shown text keeps its casing. A term of only spaces returns the
     * title unhighlighted. searchTerm itself is stored lowercased after the first call.
     */
    Spannable highlightMatches(String paragraph) {

        Spannable WordtoSpan = new SpannableString(paragraph);
        paragraph = paragraph.toLowerCase();
        if (searchTerm.replaceAll(" ", "").isEmpty()) {
            return WordtoSpan;
        }
        searchTerm = searchTerm.toLowerCase();

        // Each match is overwritten with 'A' characters of equal length, so offsets keep matching
        // the spannable. The lowercased term never holds 'A', so a masked match is not found again.
        while (true) {


            if (!paragraph.contains(searchTerm) || paragraph.indexOf(searchTerm) == -1) {
                break;
            }
            final int start = paragraph.indexOf(searchTerm);
            final int end = start + searchTerm.length();
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.BLUE),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new UnderlineSpan(),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String mask = "";

            for (int i = 0; i < searchTerm.length(); i++) {
                mask += "A";
            }
            // mask the matches found so far so the next search finds the following one
            paragraph = paragraph.substring(0, end).replace(searchTerm, mask) + paragraph.substring(end, paragraph.length());
            // Stops once a match ends at the text's end: for "love you love" and "love", the
            // second match spans 9 to 13, 13 equals the length, and the loop exits.
            if (end >= paragraph.length()) {
                break;
            }
        }
        return WordtoSpan;
    }

    /**
     * Only clears the highlight flag and returns the full list; items keeps the filtered list and
     * no change is notified here.
     */
    public ArrayList<QuizItem> resetFilter() {
        filterActive = false;
        return allItems;
    }

    /**
     * Holds the title and description views looked up once per inflated row.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;

        public QuizViewHolder(View view) {
            super(view);
            descriptionView = view.findViewById(R.id.description);
            titleView = view.findViewById(R.id.quiz_name);
        }
    }
}
