// Stand-in for com.crystalviewpager (CrystalViewPager): a ViewPager whose page change animation is picked by number.
package com.crystalviewpager.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CrystalViewPager extends ViewPager {

    public CrystalViewPager(Context context) {
        super(context);
    }

    public CrystalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 none, 1 fade, 2 zoom out, 3 depth, 4 rotate, 5 cube; any other number means none. */
    public void setTransition(int transition) {
        final int mode = transition >= 1 && transition <= 5 ? transition : 0;
        for (int i = 0; i < getChildCount(); i++) {
            apply(getChildAt(i), 1, 1, 0, 0, 0);
        }
        setPageTransformer(mode != 0, mode == 0 ? null : (page, position) -> transform(page, position, mode));
    }

    private static void transform(View page, float position, int mode) {
        float pos = Math.max(-1, Math.min(1, position));
        float a = Math.abs(pos);
        float w = page.getWidth();
        float h = page.getHeight();
        switch (mode) {
            case 1:
                apply(page, 1 - a, 1, 0, 0, 0);
                break;
            case 2:
                apply(page, Math.max(0.5f, 1 - a), Math.max(0.85f, 1 - a), 0, 0, 0);
                break;
            case 3:
                // the incoming page stays put under the outgoing one, growing and fading in
                if (pos > 0) {
                    apply(page, 1 - a, 0.75f + 0.25f * (1 - a), -w * pos, 0, 0);
                } else {
                    apply(page, 1, 1, 0, 0, 0);
                }
                break;
            case 4:
                page.setPivotX(w / 2);
                page.setPivotY(h);
                apply(page, 1, 1, 0, 15 * pos, 0);
                break;
            default:
                page.setPivotX(pos < 0 ? w : 0);
                page.setPivotY(h / 2);
                apply(page, 1, 1, 0, 0, 90 * pos);
                break;
        }
    }

    private static void apply(View page, float alpha, float scale, float translationX, float rotation, float rotationY) {
        page.setAlpha(alpha);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(translationX);
        page.setRotation(rotation);
        page.setRotationY(rotationY);
    }
}
