/*
 * Binds WeightModuleActivity's views and resources with ButterKnife. The constructor looks up the
 * sliding tab strip and the pager in the given root view and fills the color and the tab-title
 * strings; unbind clears the view fields. The single-argument constructor uses the window's decor
 * view as the root.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class WeightModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private WeightModuleActivity target;

  public WeightModuleActivity_ViewBinding(WeightModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightModuleActivity_ViewBinding(WeightModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the field's name if the id is missing or the view has
    // another type, so the layout must contain both ids.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.TAB_DATABOARD = res.getString(R.string.module_databoard);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    WeightModuleActivity target = this.target;
    // Unbinding works once; a second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the color and strings stay set.
    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
