// Stand-in for com.futuremind.recyclerviewfastscroll (FastScroller): a bar beside a RecyclerView whose handle follows the scroll and, when dragged, scrolls the list.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public class FastScroller extends LinearLayout {

    private RecyclerView recyclerView;
    private View handle;
    private View bubble;
    private Integer bubbleColor;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                moveTo(range > 0 ? rv.computeVerticalScrollOffset() / (float) range : 0);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = rv;
        rv.addOnScrollListener(scrollListener);
    }

    /** Replaces the bubble (left) and the handle (right) with the provider's views. */
    public void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        provider.setContext(getContext());
        bubble = provider.provideBubbleView(this);
        handle = provider.provideHandleView(this);
        addView(bubble);
        addView(handle);
        bubble.setVisibility(INVISIBLE);
        applyBubbleColor();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        applyBubbleColor();
    }

    private void applyBubbleColor() {
        if (bubble == null || bubbleColor == null) {
            return;
        }
        Drawable background = bubble.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(bubbleColor, PorterDuff.Mode.SRC_IN);
        } else {
            bubble.setBackgroundColor(bubbleColor);
        }
    }

    /** Places the handle at fraction (0 top .. 1 bottom) of the bar, with the bubble centred on it. */
    private void moveTo(float fraction) {
        if (handle == null) {
            return;
        }
        float y = fraction * Math.max(0, getHeight() - handle.getHeight());
        handle.setTranslationY(y);
        bubble.setTranslationY(Math.max(0, y + (handle.getHeight() - bubble.getHeight()) / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only the handle's column starts a drag; touches over the bubble column reach the list.
            if (event.getX() < handle.getLeft()) {
                return false;
            }
            dragging = true;
            bubble.setVisibility(VISIBLE);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (!dragging) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        float range = getHeight() - handle.getHeight();
        float fraction = range > 0 ? (event.getY() - handle.getHeight() / 2f) / range : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        moveTo(fraction);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0) {
            recyclerView.scrollToPosition(Math.round(fraction * (count - 1)));
        }
        return true;
    }
}
