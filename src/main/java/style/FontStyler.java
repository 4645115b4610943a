/*
 * Stateless helpers that set the colour or typeface of menus, toolbars and views. Each call
 * changes only the objects passed in, so it must be repeated for views created later. Menu titles
 * get their typeface through FontSpan, a TypefaceSpan that carries a Typeface object instead of a
 * family name.
 */
package style;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Applies a colour (menu icons, buttons, toolbar) or a typeface (menu titles, toolbar title,
 * text views).
 */
public class FontStyler {

    public void applyToMenu(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate() gives this icon its own drawable state, so the filter does not spread
                // to other uses of the same drawable.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Radio buttons and checkboxes get their button tinted, other views their background.
     */
    public void applyToView(View view, int color) {
        if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    public void applyToToolbar(Toolbar toolbar, int color) {
        toolbar.setBackgroundColor(color);
    }

    public void applyToMenu(Menu menu, Typeface typeface) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null) {
                SpannableString title = new SpannableString(item.getTitle());
                // The span covers the whole title and, being inclusive, also any text inserted at
                // either end.
                title.setSpan(new FontSpan(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                item.setTitle(title);
            }
        }
    }

    /**
     * Sets the typeface of the toolbar's title and subtitle views.
     */
    public void applyToToolbar(Toolbar toolbar, Typeface typeface) {
        // Only direct children are checked; TextViews nested deeper keep their typeface.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    public void applyViewFont(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    static class FontSpan extends TypefaceSpan {
        final Typeface typeface;

        FontSpan(Typeface typeface) {
            // The family name passed up is never used, since both state methods below set the
            // typeface directly.
            super("");
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // Overriding the measure state as well makes the text measured with the same typeface
            // it is drawn with.
            apply(paint);
        }

        void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
