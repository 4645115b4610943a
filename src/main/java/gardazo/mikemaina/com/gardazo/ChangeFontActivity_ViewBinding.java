/*
 * Implements the ButterKnife binding for ChangeFontActivity. The constructor looks up every
 * annotated view by id in the given source view and stores it in the activity's package-visible
 * fields. unbind() later nulls those same fields. The instance keeps the activity only between
 * these two calls, and unbind may run once.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import gardazo.app.R;

import butterknife.internal.Utils;

public class ChangeFontActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ChangeFontActivity target;

    public ChangeFontActivity_ViewBinding(ChangeFontActivity target, View source) {

        this.target = target;

        // The required-view lookups fail with an exception naming the field when an id is absent
        // from the layout, so a layout missing any of these views cannot be shown by the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The separators are bound as plain Views, with no cast, since the activity only sets
        // their background colour.
        target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
        target.seperator2 = Utils.findRequiredView(source, R.id.seperator2, "field 'seperator2'");
        target.seperator3 = Utils.findRequiredView(source, R.id.seperator3, "field 'seperator3'");

        target.btn_text_size_plus = Utils.findRequiredViewAsType(source, R.id.btn_text_size_plus, "field 'btn_text_size_plus'", ImageButton.class);
        target.btn_text_size_minus = Utils.findRequiredViewAsType(source, R.id.btn_text_size_minus, "field 'btn_text_size_minus'", ImageButton.class);
        target.font_background_color = Utils.findRequiredViewAsType(source, R.id.font_background_color, "field 'font_background_color'", LinearLayout.class);
        target.font_foreground_color = Utils.findRequiredViewAsType(source, R.id.font_foreground_color, "field 'font_foreground_color'", LinearLayout.class);

        target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", RadioButton.class);
        target.italic = Utils.findRequiredViewAsType(source, R.id.italic, "field 'italic'", RadioButton.class);
        target.bold = Utils.findRequiredViewAsType(source, R.id.bold, "field 'bold'", RadioButton.class);
        target.bold_italic = Utils.findRequiredViewAsType(source, R.id.bold_italic, "field 'bold_italic'", RadioButton.class);

        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    }

    @Override
    public void unbind() {

        ChangeFontActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so this binding stops holding the activity.
        this.target = null;

        // Every field set in the constructor is nulled here; a view added to one list must be
        // added to the other.
        target.recyclerView = null;
        target.toolbar = null;

        target.seperator = null;
        target.seperator2 = null;
        target.seperator3 = null;

        target.btn_text_size_plus = null;
        target.btn_text_size_minus = null;
        target.font_background_color = null;
        target.font_foreground_color = null;

        target.normal = null;
        target.italic = null;
        target.bold = null;
        target.bold_italic = null;

        target.btn_cancel = null;
        target.btn_done = null;
    }
}
