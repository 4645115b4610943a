/*
 * Row animation adapter that scales each bound row up on both axes together.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation adapter that grows rows from half size. The last two arguments are unused.
 */
public class ScaleAdapter extends BaseAnimationAdapter {

    public ScaleAdapter(RecyclerView.Adapter inner, Object unused, int unusedValue) {
        super(inner);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Both axes start at 0.5 and share the base class's 300 ms duration, so the row grows
        // evenly about its pivot.
        return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f), ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
    }
}
