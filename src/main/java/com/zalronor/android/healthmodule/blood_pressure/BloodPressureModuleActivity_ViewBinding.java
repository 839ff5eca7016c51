/*
 * Binds the activity's sliding tab strip and ViewPager, one color and three tab-title strings into
 * its fields, after the base class's bindings run. Required views that are missing or of the wrong
 * type make the lookup throw. unbind clears only the two view fields and rejects a second call.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class BloodPressureModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private BloodPressureModuleActivity target;

  public BloodPressureModuleActivity_ViewBinding(BloodPressureModuleActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureModuleActivity_ViewBinding(BloodPressureModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);


    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are resolved once at bind time, so a later configuration change does not update
    // these values by itself.
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);

    target.TAB_DATABOARD = res.getString(R.string.module_databoard);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    BloodPressureModuleActivity target = this.target;
    // The target is set to null after the first unbind, so a repeated call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
