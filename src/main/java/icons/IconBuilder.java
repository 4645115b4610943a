/*
 * Wraps IconicsDrawable so that each setter returns IconBuilder, letting size, padding and colour
 * be chained in any order.
 */
package icons;

import android.content.Context;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Icon drawable with fluent size, padding (both in dp) and colour.
 */
public class IconBuilder extends IconicsDrawable {

    public IconBuilder(Context context, IIcon icon) {
        super(context, icon);
    }

    public IconBuilder size(int dp) {
        sizeDp(dp);
        return this;
    }

    public IconBuilder padding(int dp) {
        paddingDp(dp);
        return this;
    }

    /**
     * Overridden only to narrow the return type so the chain keeps going.
     */
    @Override
    public IconBuilder color(int color) {
        super.color(color);
        return this;
    }
}
