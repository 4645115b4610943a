/*
 * Row animation adapter that moves each bound row vertically into its place.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation adapter that slides rows up from below. The last two arguments are unused.
 */
public class SlideUpAdapter extends BaseAnimationAdapter {

    public SlideUpAdapter(RecyclerView.Adapter inner, Object unused, int unusedValue) {
        super(inner);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Starts a quarter of the screen height below its place, e.g. 600 pixels on a
        // 2400-pixel-tall display, and ends at translation 0.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().heightPixels / 4f, 0f)};
    }
}
