/*
 * Builds one RatedPageFragment per SmsMessage for a fragment pager, handing each page its message
 * through arguments along with the page listener and the adapter's theme field. getCount follows
 * the list's size, so the list given to the constructor decides the page count.
 */
package app.browse;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.listeners.PageListener;
import app.telvevex.SmsMessage;
import app.theme.AppTheme;

public class ContentPagerAdapter extends FragmentPagerAdapter {
    ArrayList<SmsMessage> items;
    PageListener pageListener;
    AppTheme theme;

    public ContentPagerAdapter(Context context, FragmentManager fm, ArrayList<SmsMessage> items, PageListener pageListener) {
        super(fm);
        this.items = items;
        this.pageListener = pageListener;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int i) {
        RatedPageFragment fragment = new RatedPageFragment();
        fragment.setTheme(theme);

        Bundle args = new Bundle();
        // The whole message goes in as a Serializable; its content and title are also copied as
        // plain strings for the fragment to read.
        args.putSerializable("object", items.get(i));
        args.putString("content", items.get(i).getContent());
        args.putString("title", items.get(i).getTitle());
        fragment.setArguments(args);
        fragment.setPageListener(pageListener);
        return fragment;
    }

    /**
     * An index outside the list falls back to the first message, so callers need a non-empty list.
     */
    public SmsMessage getItemOrFirst(int i) {
        try {
            return items.get(i);
        } catch (Exception e) {
            return items.get(0);
        }

    }
}
