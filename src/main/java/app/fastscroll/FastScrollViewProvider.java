/*
 * Supplies the fast scroller's handle and bubble as plain views with rounded GradientDrawable
 * backgrounds in the toolbar colour. Sizes are given in dp and converted to pixels using the
 * current display density.
 */
package app.fastscroll;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

import gardazo.app.R;

/**
 * Fast-scroll look for the lists: a slim rounded bar as the handle and a round bubble that the
 * FastScroller tints with its bubble colour.
 */
public class FastScrollViewProvider extends ScrollerViewProvider {

    @Override
    public View provideHandleView(ViewGroup container) {
        View handle = new View(getContext());
        // The handle is 6 by 48 dp with a 3 dp radius (half its width), so both ends are fully
        // rounded.
        handle.setLayoutParams(new LinearLayout.LayoutParams(dp(6), dp(48)));
        handle.setBackground(rounded(ContextCompat.getColor(getContext(), R.color.toolbarcolor), dp(3)));
        return handle;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        View bubble = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(32), dp(32));
        params.rightMargin = dp(8);
        bubble.setLayoutParams(params);
        // A 16 dp radius on a 32 dp square turns the bubble into a circle.
        bubble.setBackground(rounded(ContextCompat.getColor(getContext(), R.color.toolbarcolor), dp(16)));
        return bubble;
    }

    GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    int dp(int value) {
        // Rounds rather than truncates: at density 2.625, 6 dp gives 15.75, which becomes 16 px.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
