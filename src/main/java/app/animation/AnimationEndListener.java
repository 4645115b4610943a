/*
 * Single callback run when an Animations chain finishes its animation.
 */
package app.animation;

public interface AnimationEndListener {
    void onAnimationEnd();
}
