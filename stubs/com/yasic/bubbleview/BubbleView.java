// Stand-in for com.yasic.bubbleview (BubbleView): floats the given drawables from the bottom of the view to the top, fading them out.
package com.yasic.bubbleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleView extends View {

    private static class Bubble {
        Drawable drawable;
        int size;
        float x;
        float height;
        float progress;
    }

    private final List<Drawable> drawables = new ArrayList<>();
    private final List<Bubble> bubbles = new ArrayList<>();
    private final Random random = new Random();

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the drawables a bubble is picked from. Each is mutated, so its alpha is not shared. */
    public void setDrawableList(List<Drawable> list) {
        drawables.clear();
        for (Drawable d : list) {
            if (d != null) {
                drawables.add(d.mutate());
            }
        }
    }

    /** Launches one bubble at a random x that rises from the bottom to the top of width x height. */
    public void startAnimation(int width, int height) {
        if (drawables.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        final Bubble bubble = new Bubble();
        bubble.drawable = drawables.get(random.nextInt(drawables.size()));
        int size = Math.max(bubble.drawable.getIntrinsicWidth(), bubble.drawable.getIntrinsicHeight());
        bubble.size = size > 0 ? size : (int) (32 * getResources().getDisplayMetrics().density);
        bubble.x = random.nextFloat() * Math.max(0, width - bubble.size);
        bubble.height = height;
        bubbles.add(bubble);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.addUpdateListener(a -> {
            bubble.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bubbles.remove(bubble);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Bubble b : bubbles) {
            float travel = Math.max(0, b.height - b.size);
            int top = (int) (travel * (1 - b.progress));
            int left = (int) (b.x + Math.sin(b.progress * 2 * Math.PI) * b.size / 2);
            b.drawable.setBounds(left, top, left + b.size, top + b.size);
            b.drawable.setAlpha((int) (255 * (1 - b.progress)));
            b.drawable.draw(canvas);
        }
    }
}
