/*
 * Binds the portal activity's segmented navigation group, its context menu icon and two colour
 * values after the sliding menu base binding has run. unbind clears the two view fields again
 * before delegating to the base.
 */
package com.zalronor.android.measure_portal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MeasurePortalActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private MeasurePortalActivity target;

  public MeasurePortalActivity_ViewBinding(MeasurePortalActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MeasurePortalActivity_ViewBinding(MeasurePortalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a SegmentedGroup. The quoted field name
    // appears in that error.
    target.accessGroup = Utils.findRequiredViewAsType(source, R.id.navigationGroup, "field 'accessGroup'", SegmentedGroup.class);
    target.contextMenu = Utils.findRequiredViewAsType(source, R.id.portal_context_menu, "field 'contextMenu'", ImageView.class);
    Context context = source.getContext();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.white = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    MeasurePortalActivity target = this.target;
    // A second unbind throws. Only the view references are nulled; the colour ints are left in
    // place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessGroup = null;
    target.contextMenu = null;

    super.unbind();
  }
}
