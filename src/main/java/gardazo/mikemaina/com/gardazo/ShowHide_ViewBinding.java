/*
 * Fills the four view fields of the ShowHide screen from the given root view by id, and each
 * lookup requires the view to exist with the stated type. unbind nulls those fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.MSwitch;

import butterknife.internal.Utils;

public class ShowHide_ViewBinding implements Unbinder {
  private ShowHide target;

  public ShowHide_ViewBinding(ShowHide target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has the
    // wrong type.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", MSwitch.class);
  }

  @Override
  public void unbind() {
    ShowHide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
    target.btn_apply = null;
    target.toolbar = null;
    target.mSwitch = null;
  }
}
