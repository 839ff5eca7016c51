/*
 * Binds PainModuleActivity's tab strip, pager, summary frame and header, plus its three tab title
 * strings, after the sliding-menu base binding has run. unbind clears those views again.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class PainModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private PainModuleActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public PainModuleActivity_ViewBinding(PainModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PainModuleActivity_ViewBinding(PainModuleActivity target, View source) {
    // The base class binds its own views before this class binds the activity's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.partialSummary = Utils.findRequiredViewAsType(source, R.id.partialSummary, "field 'partialSummary'", FrameLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", LinearLayout.class);

    // The tab titles come from the source view's context. unbind leaves them in place because they
    // are strings, not views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.TAB_ADVISOR = res.getString(R.string.module_advice);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    PainModuleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.partialSummary = null;
    target.headerView = null;

    // The base class clears its bindings after this class, the reverse of the binding order.
    super.unbind();
  }
}
