/*
 * Connects SettingsActivity's seven @BindView fields to their views. The constructor finds each
 * view by id under the given root and assigns it to the matching field with that field's type.
 * unbind sets the same fields back to null.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import gardazo.app.R;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each lookup fails with an exception that names the field when no view with that id exists
   * under source.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageButton.class);
    target.notification_layout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'notification_layout'", LinearLayout.class);
    target.for_android_below_0 = Utils.findRequiredViewAsType(source, R.id.for_android_below_0, "field 'for_android_below_0'", LinearLayout.class);
    target.sound_imageview = Utils.findRequiredViewAsType(source, R.id.sound_imageview, "field 'sound_imageview'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Can be called only once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of running again.
    this.target = null;

    target.btn_cancel = null;
    target.btn_done = null;
    target.img_notification = null;
    target.notification_layout = null;
    target.for_android_below_0 = null;
    target.sound_imageview = null;
    target.toolbar = null;
  }
}
