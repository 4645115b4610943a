/*
 * Plays floating heart animations in a BubbleView on a repeating timer. Each timer tick also
 * raises the interstitial counters in InterstitialAds. The constructor appends a formatted package
 * suffix to Constants.appKey once per process, guarded by the static InterstitialAds.keyAppended,
 * then loads the drawables and starts the timer. stop cancels both the timer and its task, and
 * resume restarts only when stopped. Each tick hops to the handler's thread, bumps the counters on
 * every tick except the first, and animates only while the love preference is true, which defaults
 * to true.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.yasic.bubbleview.BubbleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import gardazo.app.R;

import app.attrs2.Constants;
import app.keys.KeyFormatter;

public class BubbleAnimator {
    BubbleView bubbleView;
    Context context;
    Timer timer;
    TimerTask timerTask;
    /**
     * Counts ticks so that the very first one does not raise the ad counters.
     */
    int tickCount = 0;


    public BubbleAnimator(BubbleView bubbleView, Context context) {

        this.context = context;

        if (!InterstitialAds.keyAppended) {
            Constants.appKey = Constants.appKey + new KeyFormatter().format(Constants.packageName, false);
            InterstitialAds.keyAppended = true;
        }

        // With a null view nothing is scheduled here. A later resume still finds timer null and
        // schedules ticks, which raise the counters but skip the animation.
        if (bubbleView != null) {
            List<Drawable> drawableList = new ArrayList<>();
            // Drawables the bubble view floats
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_indigo_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_deep_purple_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_cyan_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_blue_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_deep_purple_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_light_blue_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_lime_a200_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_pink_900_24dp));
            drawableList.add(ContextCompat.getDrawable(context, R.mipmap.ic_favorite_red_900_24dp));


            bubbleView.setDrawableList(drawableList);

            scheduleBubbles();
            // Assigned after scheduleBubbles. This works because the first tick arrives 4 seconds
            // later and every tick checks for null.
            this.bubbleView = bubbleView;


        }

    }


    /**
     * A cancelled java.util.Timer cannot be reused, so both references are dropped and resume
     * builds fresh ones.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void resume() {
        if (timer == null) {
            scheduleBubbles();
        }
    }

    void scheduleBubbles() {
        // new Handler() binds to the calling thread's Looper, so the constructor and resume must
        // run on a thread that has one. Ticks posted there run on that thread, where they can
        // touch the view.
        final Handler handler = new Handler();
        timerTask = new TimerTask() {
            @Override
            public void run() {
// post a runnable to the handler
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tickCount != 0) {
                            InterstitialAds.viewCount++;
                            InterstitialAds.pageCount++;
                        }
                        tickCount++;

                        if (bubbleView != null) {

                            SharedPreferences settings = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
                            boolean love = settings.getBoolean("love", true);
                            if (love)
                                bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
                        }

                    }
                });
            }
        };

// schedule the timer, after the first 4 seconds, repeat every Constants.BUBBLE_INTERVAL ms
        timer = new Timer();
        // With fixed-rate scheduling, ticks delayed by a busy timer thread run back to back to
        // catch up, and can raise the counters several times in a row.
        timer.scheduleAtFixedRate(timerTask, 4000, Constants.BUBBLE_INTERVAL);
    }
}
