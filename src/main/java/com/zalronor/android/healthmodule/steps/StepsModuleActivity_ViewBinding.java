/*
 * Looks up the steps activity's views by resource id and assigns them to its fields, along with
 * three tab titles read from string resources, after the base class binds its own views. unbind
 * clears those view fields once and then lets the base class clear its own.
 */
package com.zalronor.android.healthmodule.steps;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class StepsModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private StepsModuleActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * views are not found.
   */
  public StepsModuleActivity_ViewBinding(StepsModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepsModuleActivity_ViewBinding(StepsModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.partialSummary = Utils.findRequiredViewAsType(source, R.id.partialSummary, "field 'partialSummary'", FrameLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", LinearLayout.class);
    target.stepsSourceText = Utils.findRequiredViewAsType(source, R.id.stepsSourceText, "field 'stepsSourceText'", TextView.class);

    // Tab titles come from the resources of the view's context, so they follow its configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.TAB_ADVISOR = res.getString(R.string.module_advice);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    StepsModuleActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the three tab strings stay on the activity.
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.partialSummary = null;
    target.headerView = null;
    target.stepsSourceText = null;

    super.unbind();
  }
}
