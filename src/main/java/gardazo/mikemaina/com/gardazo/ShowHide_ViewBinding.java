package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.MSwitch;

import app.binding.ViewBinder;

public class ShowHide_ViewBinding implements Unbinder {
  private ShowHide target;

  public ShowHide_ViewBinding(ShowHide target, View source) {
    this.target = target;

    target.btn_cancel = ViewBinder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_apply = ViewBinder.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
    target.toolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwitch = ViewBinder.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", MSwitch.class);
  }
}
