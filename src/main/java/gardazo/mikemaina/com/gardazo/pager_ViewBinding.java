/*
 * Fills seven view fields of the pager screen from the given root view by id, and each lookup
 * requires the view to be present. Most fields are cast to their listed type, while seperator_ads
 * is taken as a plain View. unbind nulls every field and the stored target. If it is called again
 * after that, it throws IllegalStateException because the target is already gone.
 */
package gardazo.mikemaina.com.gardazo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;

import com.crystalviewpager.widgets.CrystalViewPager;
import com.yasic.bubbleview.BubbleView;

import gardazo.app.R;

import butterknife.internal.Utils;

public class pager_ViewBinding implements Unbinder {
  private pager target;

  public pager_ViewBinding(pager target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CrystalViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This field receives the view with id scroll, cast to LinearLayout.
    target.bottomBarContainer = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'bottomBarContainer'", LinearLayout.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleview, "field 'bubbleView'", BubbleView.class);
    target.seperator_ads = Utils.findRequiredView(source, R.id.seperator_ads, "field 'seperator_ads'");
    // The loading overlay comes from the view with id relative and the progress ring from
    // circleView. The layout must therefore give the views with those ids these types, or the
    // lookup fails.
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.relative, "field 'loadingOverlay'", RelativeLayout.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleProgressView'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    pager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.bottomBarContainer = null;
    target.bubbleView = null;
    target.seperator_ads = null;
    target.loadingOverlay = null;
    target.circleProgressView = null;
  }
}
