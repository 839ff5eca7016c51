/*
 * Binds the cholesterol activity's tab layout and view pager from a root view, and loads one color
 * and three tab titles from resources. unbind clears the two views, and after that the binding
 * cannot be used again.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class CholesterolModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private CholesterolModuleActivity target;

  public CholesterolModuleActivity_ViewBinding(CholesterolModuleActivity target) {
    // Uses the window's decor view as the search root, so the views are found only once the
    // activity's layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  public CholesterolModuleActivity_ViewBinding(CholesterolModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has another type; the quoted field name goes into that
    // error message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);

    // Resources come from the source view's context, which for the one-argument constructor is the
    // activity's window.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.TAB_DATABOARD = res.getString(R.string.module_databoard);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    CholesterolModuleActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two views are cleared; the color and the tab titles stay on the activity.
    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
