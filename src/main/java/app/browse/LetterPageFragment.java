/*
 * Renders one letter page from its arguments: an optional title bar and a body that is either
 * styled plain text or, when the type argument is 1, HTML in a WebView. Colours, font, style and
 * size come from the app's shared preferences under "pager_" and title keys, falling back to
 * resource colours and Constants defaults. Settings are read each time a view is created, so a
 * change shows on the next page built.
 */
package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.attrs2.Constants;
import gardazo.app.R;

public class LetterPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.letterpagerfragment, container, false);
        String content = getArguments().getString("content", "i love you");
        String title = getArguments().getString("title", "");
        // The pattern matches a literal backslash followed by n, so a stored backslash-n pair
        // between two words becomes a real line break.
        content = content.replaceAll("\\\\n", System.getProperty("line.separator"));


        int type = getArguments().getInt("type", 0);
        SharedPreferences prefs = getContext().getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        final int titleBackgroundColor =
                prefs.getInt("titlefontb", ContextCompat.getColor(getContext(), R.color.titlebackground));
        String prefix = "pager";
        final int backgroundColor =
                prefs.getInt(prefix + "_colorbackround", ContextCompat.getColor(getContext(), R.color.pagerdefault));
        final int foregroundColor =
                prefs.getInt(prefix + "_colorforeround", ContextCompat.getColor(getContext(), R.color.pagerforeground));
        final int textStyle =
                prefs.getInt(prefix + "_style", 1);
        final int dp =
                prefs.getInt(prefix + "_fontSize", Constants.DEFAULT_FONT_SIZE);

        int titlecolor =
                prefs.getInt("titlefont", ContextCompat.getColor(getContext(), R.color.title));

        String font =
                prefs.getString(prefix + "_font", Constants.DEFAULT_FONT);


        TextView tv = v.findViewById(R.id.textview);

        TextView tv2 = v.findViewById(R.id.title);
        // A missing or empty title hides the bar; otherwise it gets the title colours and font
        // style 2.
        if (title == null || title.isEmpty()) {
            tv2.setVisibility(View.GONE);
        } else {
            tv2.setTextColor(titlecolor);
            tv2.setBackgroundColor(titleBackgroundColor);
            Constants.applyFont(tv2, 2, font, getContext());

            tv2.setText(title);
            tv2.setVisibility(View.VISIBLE);
            tv2.setSelected(true);
        }

        ScrollView scroll = v.findViewById(R.id.scroll);
        CardView cardview = v.findViewById(R.id.scroll1);
        if (type == 1) {
            // HTML content is shown in a web view instead of the text view
            LinearLayout textLayout = v.findViewById(R.id.dd);
            // A ScrollView holds one direct child, so the text layout is removed before the
            // WebView is added in its place.
            scroll.removeView(textLayout);
            WebView web = new WebView(getContext());
            web.setLongClickable(false);

            tv.setVisibility(View.GONE);
            // The content is loaded as HTML in UTF-8; the background, foreground and text size
            // preferences are not applied in this branch.
            web.loadData(content, "text/html", "UTF-8");

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            web.setLayoutParams(lp);
            scroll.addView(web);

            scroll.invalidate();
            return cardview;
        } else {

            cardview.setCardBackgroundColor(backgroundColor);
            // setTextSize with one argument takes scaled pixels, so the stored size is read as sp.
            tv.setTextSize(dp);
            tv.setTextColor(foregroundColor);

            tv.setText(content);

            Constants.applyFont(tv, textStyle, font, getContext());
        }
        return v;
    }
}
