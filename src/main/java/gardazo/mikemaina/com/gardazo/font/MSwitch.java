/*
 * A SwitchCompat with the two constructors needed to create it in code and to inflate it from
 * layout XML.
 */
package gardazo.mikemaina.com.gardazo.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class MSwitch extends SwitchCompat {

    public MSwitch(Context context) {
        super(context);
    }

    public MSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
