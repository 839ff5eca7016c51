/*
 * Binds TemperatureModuleActivity's tab layout, pager, summary frame and header to views found by
 * id, on top of the base SlidingMenuActivity binding, and reads the data-board tab title from
 * string resources. unbind clears these view fields before handing off to the base unbind.
 */
package com.zalronor.android.healthmodule.temperature;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class TemperatureModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private TemperatureModuleActivity target;

  public TemperatureModuleActivity_ViewBinding(TemperatureModuleActivity target) {
    // With no view given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureModuleActivity_ViewBinding(TemperatureModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four ids.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.partialSummary = Utils.findRequiredViewAsType(source, R.id.partialSummary, "field 'partialSummary'", FrameLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", LinearLayout.class);
    // A resource string, not a view, so unbind leaves it in place.
    target.TAB_DATABOARD = source.getContext().getResources().getString(R.string.module_databoard);
  }

  @Override
  public void unbind() {
    TemperatureModuleActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.partialSummary = null;
    target.headerView = null;

    super.unbind();
  }
}
