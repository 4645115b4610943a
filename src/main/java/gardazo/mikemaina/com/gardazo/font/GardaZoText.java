/*
 * Draws themed text with optional shadow and stroke effects. applyTheme and the setters store the
 * effect values in fields and call updateEffects, which turns the platform shadow layer on or off;
 * the stroke is drawn in onDraw. Both effects depend on the advanced flag, the enabled state and
 * the style string, which effectsOn checks together. setEnabled changes both the flag and the
 * enabled state at once.
 */
package gardazo.mikemaina.com.gardazo.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.AppTheme;

/**
 * TextView that shows an AppTheme: colours, typeface, size, and with the advanced options the
 * "Stroke" or "Shadow" style. The effects show only while advanced is on and the view is enabled;
 * DisplaySetting enables its previews exactly while its advanced switch is on.
 */
public class GardaZoText extends AppCompatTextView {

    int mStrokeWidth, shadowRadius, shadowColor, dx, dy;
    String style;
    /**
     * Starts true, so until applyTheme or setEnabled changes it, effects depend on the enabled
     * state and style alone.
     */
    boolean advanced = true;
    /**
     * Records whether updateEffects set the shadow, so a shadow it did not set is never cleared.
     */
    boolean shadowApplied;

    public GardaZoText(Context context) {
        super(context);
    }

    public GardaZoText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A title takes the title text and background colours, a body only the text colour: its
     * background is left alone, so the container the callers colour with getBackgroundColor shows
     * through (DisplaySetting recolours only its card).
     */
    public void applyTheme(AppTheme theme, boolean isTitle) {
        int color = isTitle ? theme.getTitleTextColor() : theme.getTextColor();
        setTextColor(color);
        if (isTitle) {
            setBackgroundColor(theme.getTitleBackgroundColor());
        }
        setTypeface(theme.getTypeface(), theme.getTextStyle());
        // The size is in dp, not sp.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, theme.getTextSize());
        mStrokeWidth = theme.getStrokeWidth();
        shadowRadius = theme.getShadowRadius();
        shadowColor = theme.getShadowColor();
        dx = theme.getShadowDx();
        dy = theme.getShadowDy();
        style = theme.getStyle();
        // This is read along with the other effect values, so updateEffects sees the whole theme
        // at once.
        advanced = theme.isAdvanced();
        updateEffects();
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        updateEffects();
    }

    /**
     * The theme strokes text in its own text colour, so the stroke colour is the text colour.
     */
    public void setStrokeColor(int color) {
        setTextColor(color);
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
        updateEffects();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        updateEffects();
    }

    public void setDx(int dx) {
        this.dx = dx;
        updateEffects();
    }

    public void setDy(int dy) {
        this.dy = dy;
        updateEffects();
    }

    public void setStyle(String style) {
        this.style = style;
        updateEffects();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling turns advanced off, and enabling turns it back on even if the theme had it
        // off.
        advanced = enabled;
        updateEffects();
    }

    boolean effectsOn(String wanted) {
        // style may be null; equalsIgnoreCase then returns false and no effect applies.
        return advanced && isEnabled() && wanted.equalsIgnoreCase(style);
    }

    void updateEffects() {
        if (effectsOn(AppTheme.STYLE_SHADOW)) {
            setShadowLayer(shadowRadius, dx, dy, shadowColor);
            shadowApplied = true;
        } else if (shadowApplied) {
            // A zero radius removes the shadow layer.
            setShadowLayer(0, 0, 0, 0);
            shadowApplied = false;
        }
        // The redraw also makes a stroke change show, since the stroke is applied only in onDraw.
        invalidate();
    }

    /**
     * With the stroke style the text is drawn twice: first as an outline, then filled as usual on
     * top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0 && effectsOn(AppTheme.STYLE_STROKE)) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The width is in dp: 2 at density 3 gives a 6 px outline.
            paint.setStrokeWidth(mStrokeWidth * getResources().getDisplayMetrics().density);
            super.onDraw(canvas);
            // The paint goes back to FILL before the second pass, so the same paint draws the
            // normal text over the outline.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
