/*
 * Builds a row of eight equal-width icon buttons inside a given LinearLayout and keeps their icons
 * drawn in one shared color. The index constants, IDS, NAMES and icons are parallel arrays:
 * position i holds a button's id, content description and current icon. All clicks go to the
 * single listener, which tells buttons apart by view id. setIcon records each icon, so
 * setIconColor can redraw every button.
 */
package widgets;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import gardazo.app.R;
import icons.IconBuilder;

/**
 * The pager's bottom bar: one icon button per action, added to the given container, with clicks
 * going to the pager. The open button brings the action bar back, so it shows only while the
 * action bar is hidden.
 */
public class BottomBar {

    /**
     * Indices into the parallel arrays; they must keep the same order as IDS, NAMES and icons.
     */
    static final int LEFT = 0, RANDOM = 1, PLAY = 2, OPEN = 3, COPY = 4, SHARE = 5, FAVA = 6, RIGHT = 7;
    static final int[] IDS = {R.id.left, R.id.random, R.id.play, R.id.open, R.id.copy, R.id.share, R.id.fava, R.id.right};
    static final String[] NAMES = {"Previous", "Random", "Auto scroll", "Show action bar", "Copy", "Share", "Favourite", "Next"};

    final Activity activity;
    final ImageButton[] buttons = new ImageButton[IDS.length];
    /**
     * Per instance, because setIcon overwrites entries such as the play and favourite icons.
     */
    final MaterialDesignIconic.Icon[] icons = {MaterialDesignIconic.Icon.gmi_chevron_left, MaterialDesignIconic.Icon.gmi_shuffle,
            MaterialDesignIconic.Icon.gmi_play_circle_outline, MaterialDesignIconic.Icon.gmi_open_in_new, MaterialDesignIconic.Icon.gmi_copy,
            MaterialDesignIconic.Icon.gmi_share, MaterialDesignIconic.Icon.gmi_favorite_outline, MaterialDesignIconic.Icon.gmi_chevron_right};
    int iconColor;

    public BottomBar(boolean visible, Activity activity, LinearLayout container, View.OnClickListener listener, int iconColor) {
        this.activity = activity;
        // Assigned before the loop, so the first icons are drawn in this color.
        this.iconColor = iconColor;
        for (int i = 0; i < IDS.length; i++) {
            ImageButton button = new ImageButton(activity);
            button.setId(IDS[i]);
            button.setContentDescription(NAMES[i]);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(listener);
            // Zero width with weight 1 gives each button an equal share of the row.
            container.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            buttons[i] = button;
            setIcon(i, icons[i]);
        }
        setVisible(visible);
    }

    void setIcon(int index, MaterialDesignIconic.Icon icon) {
        // Stores the icon first, so a later color change redraws the current icon rather than the
        // initial one.
        icons[index] = icon;
        buttons[index].setImageDrawable(new IconBuilder(activity, icon).size(26).padding(2).color(iconColor));
    }

    public void setIconColor(int color) {
        iconColor = color;
        for (int i = 0; i < buttons.length; i++) {
            setIcon(i, icons[i]);
        }
    }

    public void setPlayIcon(MaterialDesignIconic.Icon icon) {
        setIcon(PLAY, icon);
    }

    public void setFavoriteIcon(MaterialDesignIconic.Icon icon) {
        setIcon(FAVA, icon);
    }

    /**
     * visible tells whether the action bar shows.
     */
    public void setVisible(boolean visible) {
        // The open button hides while the action bar shows and appears when it is hidden.
        buttons[OPEN].setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Nudges the previous and next buttons outwards a few times, pointing at the swipe directions.
     */
    public void showSwipeHint() {
        // 12 dp converted to pixels, for example 24 px at density 2.
        float distance = 12 * activity.getResources().getDisplayMetrics().density;
        nudge(buttons[LEFT], -distance);
        nudge(buttons[RIGHT], distance);
    }

    static void nudge(View view, float distance) {
        // Goes out and back to 0; a repeat count of 2 plays it three times in all and ends at
        // rest.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, distance, 0f);
        animator.setDuration(500);
        animator.setRepeatCount(2);
        animator.start();
    }
}
