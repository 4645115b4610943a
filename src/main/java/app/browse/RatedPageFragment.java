/*
 * Shows one message as a rateable page: a themed title and body plus a SmileRating bar that starts
 * on the user's earlier rating. A new selection is written into the message and into the static
 * pager.changedJokes map, keyed by message id and shared by every page; that map is also read
 * first when choosing the starting rating. Until "user_learned2" is stored as true and unless the
 * page is marked top, the bar blinks and a hint is shown; tapping the hint saves the flag, hides
 * it and calls the page listener's onLearned.
 */
package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hsalf.smilerating.SmileRating;

import app.animation.AnimationEndListener;
import app.animation.Animations;
import app.attrs2.Constants;
import app.listeners.PageListener;
import app.pages.PageUtils;
import app.telvevex.SmsMessage;
import app.theme.AppTheme;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;
import gardazo.mikemaina.com.gardazo.pager;

public class RatedPageFragment extends Fragment {
    AlphaAnimation blinkAnimation;
    PageListener pageListener;
    AppTheme theme;
    boolean isTopPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.pageitem, container, false);
        final SharedPreferences prefs = getContext().getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // A theme is built here from the context each time the view is created, replacing one
        // given through setTheme.
        theme = new AppTheme(getContext());
        final String type = "pager";
        String font = prefs.getString(type + "_font", Constants.DEFAULT_FONT);
        final int textStyle = prefs.getInt(type + "_style", 1);
        final int dp = prefs.getInt(type + "_fontSize", Constants.DEFAULT_FONT_SIZE);

        // "top" defaults to false, so pages without the argument, such as those
        // ContentPagerAdapter builds, can show the hint.
        isTopPage = getArguments().getBoolean("top", false);

        final TextView message = v.findViewById(R.id.message);
        final SmileRating smileRating = v.findViewById(R.id.smile_rating);

        smileRating.setNameForSmile(0, "Terrible");


        // The default is true, so the hint appears only after the preference has been stored as
        // false.
        boolean userLearned = prefs.getBoolean("user_learned2", true);

        // blink the rating bar until the user has dismissed the hint
        if (!userLearned && !isTopPage) {
            // Alpha runs from fully shown to hidden over 1000 ms and back, repeating without end,
            // so the bar blinks every two seconds until clearAnimation.
            blinkAnimation = new AlphaAnimation(1, 0);
            blinkAnimation.setDuration(1000);
            blinkAnimation.setInterpolator(new LinearInterpolator());
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            smileRating.startAnimation(blinkAnimation);
        } else {
            message.setVisibility(View.GONE);
            smileRating.clearAnimation();

        }
        smileRating.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/MetalMacabre.ttf"));

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit writes the flag synchronously, so pages created right after already read
                // it as learned.
                prefs.edit().putBoolean("user_learned2", true).commit();
                Animations.animate(message).fade().duration(1000).start().onEnd(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        message.setVisibility(View.GONE);
                        smileRating.clearAnimation();
                        if (pageListener != null) {
                            pageListener.onLearned();
                        }
                    }
                });
            }
        });

        // The "object" argument must hold the SmsMessage; its id keys both the stored rating and
        // changedJokes.
        final SmsMessage item = (SmsMessage) getArguments().getSerializable("object");

        float defaultRating = PageUtils.getUserRating(getContext(), item.getMessageId());

        // A rating changed in this session wins over the stored one; a null or unparsable value
        // keeps the stored rating.
        if (pager.changedJokes.containsKey(item.getMessageId())) {
            String rating = pager.changedJokes.get(item.getMessageId()).getRating();
            if (rating != null) {
                try {
                    defaultRating = Float.parseFloat(rating);
                } catch (Exception e) {
                }
            }
        }
        // Ratings 1 to 5 map to smile indexes 0 to 4 with fractions dropped: 3.7 becomes 3 and
        // selects index 2.
        smileRating.setSelectedSmile((int) defaultRating - 1);

        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
            @Override
            public void onSmileySelected(int smiley, boolean reselected) {
                // Reselecting the same smile changes nothing; a new one adds 0.001 to the score
                // and stores smiley + 1, so index 4 is saved as "5".
                if (!reselected) {
                    Constants.bumpScore(RatedPageFragment.this.getContext(), 0.001);

                    item.setRating((smiley + 1) + "");
                    // An existing map entry is updated in place; otherwise this page's message
                    // object itself goes into the map.
                    if (pager.changedJokes.containsKey(item.getMessageId())) {
                        pager.changedJokes.get(item.getMessageId()).setRating((smiley + 1) + "");
                    } else {
                        pager.changedJokes.put(item.getMessageId(), item);
                    }
                }
            }
        });


        String content = getArguments().getString("content", "i love you");

        final GardaZoText tv = v.findViewById(R.id.textview);

        final GardaZoText tv2 = v.findViewById(R.id.title);
        String title = getArguments().getString("title", "i love you");
        tv2.setText(title);
        // The check uses an empty default, so a missing title hides the bar even though its text
        // fell back to "i love you".
        if (getArguments().getString("title", "").isEmpty()) {
            tv2.setVisibility(View.GONE);
        } else {
            tv2.setVisibility(View.VISIBLE);
            tv2.setTextColor(theme.getTitleTextColor());
            tv2.setBackgroundColor(theme.getTitleBackgroundColor());
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
            Constants.applyFont(tv2, 2, font, getContext());
        }

        final LinearLayout scroll = v.findViewById(R.id.scroll);
        // The body text comes from the serialized message, not from the "content" argument.
        tv.setText(item.getContent());
        tv.setShadowLayer(20f, 0f, 0f, Color.BLACK);
        scroll.setBackgroundColor(theme.getBackgroundColor());
        tv.setTextColor(theme.getTextColor());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        Constants.applyFont(tv, textStyle, font, getContext());

        tv.applyTheme(theme, false);
        tv2.applyTheme(theme, true);

        return v;
    }

    public void setTheme(AppTheme theme) {
        this.theme = theme;
    }

    /**
     * The listener may stay null; onLearned is then skipped.
     */
    void setPageListener(PageListener listener) {
        pageListener = listener;
    }
}
