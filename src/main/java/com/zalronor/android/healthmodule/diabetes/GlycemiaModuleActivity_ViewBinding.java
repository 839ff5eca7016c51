/*
 * Binds the tab strip and pager views of GlycemiaModuleActivity and loads its tab titles and
 * accent color from resources, after the parent binding has done its share. unbind() releases the
 * two view fields.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class GlycemiaModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private GlycemiaModuleActivity target;

  public GlycemiaModuleActivity_ViewBinding(GlycemiaModuleActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GlycemiaModuleActivity_ViewBinding(GlycemiaModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.TAB_DATA = res.getString(R.string.module_databoard);
    target.TAB_NOTES = res.getString(R.string.module_notes);
    target.TAB_ASSOCIATES = res.getString(R.string.module_associate);
  }

  @Override
  public void unbind() {
    GlycemiaModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind() hits the check above. The color and tab titles are
    // left in place.
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
