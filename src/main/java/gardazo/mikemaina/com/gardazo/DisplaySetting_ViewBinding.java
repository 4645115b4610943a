/*
 * Assigns DisplaySetting's @BindView fields from a view tree and clears them again;
 * ButterKnife.bind(this) in DisplaySetting.onCreate finds this class by its name. The constructor
 * looks up each id, checks its type and writes the field directly. unbind nulls the same eleven
 * fields.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.travijuu.numberpicker.library.NumberPicker;

import gardazo.app.R;

public class DisplaySetting_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; set to null once unbind runs.
     */
    private DisplaySetting target;

    /**
     * findRequiredViewAsType throws when an id is absent or has another view type, so a layout
     * lacking any of these views fails at bind time, not at first use.
     */
    public DisplaySetting_ViewBinding(DisplaySetting target, View source) {
        this.target = target;

        target.style_spinner = Utils.findRequiredViewAsType(source, R.id.style_spinner, "field 'style_spinner'", Spinner.class);
        target.advanced_text = Utils.findRequiredViewAsType(source, R.id.advanced_text, "field 'advanced_text'", Switch.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.linear_advanced = Utils.findRequiredViewAsType(source, R.id.linear_advanced, "field 'linear_advanced'", LinearLayout.class);

        target.stroke_color_picker = Utils.findRequiredViewAsType(source, R.id.stroke_color, "field 'stroke_color_picker'", LinearLayout.class);
        target.shandow_color_picker = Utils.findRequiredViewAsType(source, R.id.shandow_color, "field 'shandow_color_picker'", LinearLayout.class);

        target.stroke_width_picker = Utils.findRequiredViewAsType(source, R.id.stroke_width, "field 'stroke_width_picker'", NumberPicker.class);
        target.shandow_radius_picker = Utils.findRequiredViewAsType(source, R.id.shandow_radius, "field 'shandow_radius_picker'", NumberPicker.class);
        target.shandow_dx_picker = Utils.findRequiredViewAsType(source, R.id.shandow_dx, "field 'shandow_dx_picker'", NumberPicker.class);
        target.shandow_dY_picker = Utils.findRequiredViewAsType(source, R.id.shandow_dY, "field 'shandow_dY_picker'", NumberPicker.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {
        DisplaySetting target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.style_spinner = null;
        target.advanced_text = null;
        target.nestedScrollView = null;
        target.linear_advanced = null;
        target.stroke_color_picker = null;
        target.shandow_color_picker = null;
        target.stroke_width_picker = null;
        target.shandow_radius_picker = null;
        target.shandow_dx_picker = null;
        target.shandow_dY_picker = null;
        target.toolbar = null;
    }
}
