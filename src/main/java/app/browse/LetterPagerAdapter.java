/*
 * Pages through the messages loaded for one keyword, subject and category, creating a
 * LetterPageFragment per message. The list is loaded synchronously in the constructor and kept for
 * getItems; getCount and getItem both read it, so page i shows items.get(i).
 */
package app.browse;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.telvevex.EncryptedAssetLoader;
import app.telvevex.SmsMessage;

public class LetterPagerAdapter extends FragmentPagerAdapter {

    String subject;
    String category;
    String keyword;
    String source;
    Context context;
    int type;

    ArrayList<SmsMessage> items;

    public LetterPagerAdapter(String keyword, String subject, String category, Context context, FragmentManager fm, String source) {
        super(fm);
        this.category = category;
        this.context = context;
        this.subject = subject;
        this.source = source;
        this.keyword = keyword;
        this.items = new EncryptedAssetLoader(context).loadMessages(keyword, subject, category);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Fragment getItem(int i) {

        Fragment fragment = new LetterPageFragment();
        Bundle args = new Bundle();
        args.putString("content", (items.get(i).getContent()).toString());
        // type is passed through unchanged; a value of 1 makes the fragment render the content as
        // HTML.
        args.putInt("type", type);

        // A null or empty title falls back to the start of the content, so a page without its own
        // title still gets a title bar unless its content is empty too.
        String title = (items.get(i).getTitle() != null && !items.get(i).getTitle().isEmpty()) ? items.get(i).getTitle() : truncate(items.get(i).getContent());
        args.putString("title", title);

        fragment.setArguments(args);

        return fragment;
    }

    public ArrayList<SmsMessage> getItems() {
        return items;
    }

    /**
     * Keeps at most the first 200 characters; a 250-character text yields characters 0 to 199.
     */
    String truncate(String text) {
        return text.length() > 200 ? text.substring(0, 200) : text;
    }

}
