/*
 * Binds PsycheModuleActivity's tab strip and pager views and loads its blue colour and its three
 * tab titles from resources, after the sliding-menu base binding has run. unbind later releases
 * the two views.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class PsycheModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private PsycheModuleActivity target;

  public PsycheModuleActivity_ViewBinding(PsycheModuleActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PsycheModuleActivity_ViewBinding(PsycheModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has a different type, and the quoted field name
    // appears in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    (target.zalronorBlue) = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.TAB_DATABOARD = res.getString(R.string.module_databoard);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    PsycheModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw. The colour and tab strings are
    // left on the activity.
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
