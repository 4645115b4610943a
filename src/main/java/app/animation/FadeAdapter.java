/*
 * Row animation adapter whose only effect is an alpha fade from transparent to opaque.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation adapter that fades rows in. The last two arguments are unused.
 */
public class FadeAdapter extends BaseAnimationAdapter {

    public FadeAdapter(RecyclerView.Adapter inner, Object unused, int unusedValue) {
        super(inner);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // A new animator is made on every bind, and the base class runs it over 300 ms.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
