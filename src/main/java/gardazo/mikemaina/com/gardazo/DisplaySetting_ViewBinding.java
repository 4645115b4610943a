package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinder;

import butterknife.Unbinder;

import com.travijuu.numberpicker.library.NumberPicker;

import gardazo.app.R;

public class DisplaySetting_ViewBinding implements Unbinder {
    private DisplaySetting target;

    public DisplaySetting_ViewBinding(DisplaySetting target, View source) {
        this.target = target;

        target.style_spinner = ViewBinder.findViewAsType(source, R.id.style_spinner, "field 'style_spinner'", Spinner.class);
        target.advanced_text = ViewBinder.findViewAsType(source, R.id.advanced_text, "field 'advanced_text'", Switch.class);
        target.nestedScrollView = ViewBinder.findViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.linear_advanced = ViewBinder.findViewAsType(source, R.id.linear_advanced, "field 'linear_advanced'", LinearLayout.class);

        target.stroke_color_picker = ViewBinder.findViewAsType(source, R.id.stroke_color, "field 'stroke_color_picker'", LinearLayout.class);
        target.shandow_color_picker = ViewBinder.findViewAsType(source, R.id.shandow_color, "field 'shandow_color_picker'", LinearLayout.class);

        target.stroke_width_picker = ViewBinder.findViewAsType(source, R.id.stroke_width, "field 'stroke_width_picker'", NumberPicker.class);
        target.shandow_radius_picker = ViewBinder.findViewAsType(source, R.id.shandow_radius, "field 'shandow_radius_picker'", NumberPicker.class);
        target.shandow_dx_picker = ViewBinder.findViewAsType(source, R.id.shandow_dx, "field 'shandow_dx_picker'", NumberPicker.class);
        target.shandow_dY_picker = ViewBinder.findViewAsType(source, R.id.shandow_dY, "field 'shandow_dY_picker'", NumberPicker.class);

        // Must be set before onCreate hands toolbar to setSupportActionBar.
        target.toolbar = ViewBinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }
}
