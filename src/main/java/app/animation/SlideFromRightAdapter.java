/*
 * Row animation adapter that moves each bound row horizontally into place from off screen.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation adapter that slides rows in from the right edge. The last two arguments are unused.
 */
public class SlideFromRightAdapter extends BaseAnimationAdapter {

    public SlideFromRightAdapter(RecyclerView.Adapter inner, Object unused, int unusedValue) {
        super(inner);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // The start offset is the full screen width, e.g. 1080 pixels on a 1080-wide display, so
        // the row begins past the right edge and ends at 0.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getResources().getDisplayMetrics().widthPixels, 0f)};
    }
}
