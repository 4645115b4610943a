/*
 * Binds three LoveQuiz view fields from a root view by id and clears them again on unbind.
 * ButterKnife.bind(this) in LoveQuiz creates this binder.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;

public class LoveQuiz_ViewBinding implements Unbinder {
  private LoveQuiz target;

  public LoveQuiz_ViewBinding(LoveQuiz target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type; the quoted field name labels the
    // failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", GardaZoText.class);
    target.m_layout_main = Utils.findRequiredViewAsType(source, R.id.m_layout_main, "field 'm_layout_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoveQuiz target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.m_layout_main = null;
  }
}
