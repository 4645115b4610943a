/*
 * Wraps a view's property animator in a chainable builder: the setters configure it, and start or
 * onEnd launches it once, with an end action that calls whatever listener is set by then.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Small builder over View.animate(): Animations.animate(view).fade().duration(1000).start()
 * .onEnd(listener). onEnd may come before or after start(); without start() it starts the
 * animation itself.
 */
public class Animations {

    final View view;
    final ViewPropertyAnimator animator;
    AnimationEndListener listener;
    /**
     * Guards start, so calling onEnd after start neither adds a second end action nor restarts the
     * animation.
     */
    boolean started = false;

    Animations(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public static Animations animate(View view) {
        return new Animations(view);
    }

    /** Fades the view from fully visible to transparent. */
    public Animations fade() {
        // Alpha is forced to 1 first, so a fade always begins from fully visible, even on a view
        // left half faded.
        view.setAlpha(1f);
        animator.alpha(0f);
        return this;
    }

    /** Brings the view back to fully visible. */
    public Animations reset() {
        animator.alpha(1f);
        return this;
    }

    public Animations duration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public Animations setInterpolator() {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return this;
    }

    public Animations start() {
        if (!started) {
            started = true;
            // The listener is read when the animation ends, not now, so onEnd called after start
            // still gets notified.
            animator.withEndAction(() -> {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            });
            animator.start();
        }
        return this;
    }

    public Animations onEnd(AnimationEndListener listener) {
        this.listener = listener;
        return start();
    }
}
