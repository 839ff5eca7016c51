/*
 * ButterKnife binding that finds the fragment's views by id in the inflated layout and assigns
 * them to its fields, along with the platform "OK" string. unbind clears the view fields so that
 * the fragment no longer holds the view tree after its views are gone.
 */
package com.zalronor.android.healthmodule.pain;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;

public class PainBodyMapFragment_ViewBinding implements Unbinder {
  private PainBodyMapFragment target;

  public PainBodyMapFragment_ViewBinding(PainBodyMapFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so a layout mismatch fails at bind time rather than later.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.bodyMap = Utils.findRequiredViewAsType(source, R.id.body_map_image, "field 'bodyMap'", ImageView.class);
    target.bodyAreas = Utils.findRequiredViewAsType(source, R.id.body_map_areas, "field 'bodyAreas'", ImageView.class);
    target.turnRight = Utils.findRequiredViewAsType(source, R.id.turn_body_right, "field 'turnRight'", ImageButton.class);
    target.turnLeft = Utils.findRequiredViewAsType(source, R.id.turn_body_left, "field 'turnLeft'", ImageButton.class);
    target.bodyMapContainer = Utils.findRequiredViewAsType(source, R.id.body_map_container, "field 'bodyMapContainer'", RelativeLayout.class);
    target.painPointWidgetContainer = Utils.findRequiredViewAsType(source, R.id.pain_point_picker_container, "field 'painPointWidgetContainer'", FrameLayout.class);
    target.savePainButton = Utils.findRequiredViewAsType(source, R.id.pain_edition_save, "field 'savePainButton'", Button.class);

    // Resolved once at bind time from the view's context. unbind leaves it set because a string
    // holds no view reference.
    target.okText = source.getContext().getResources().getString(android.R.string.ok);
  }

  @Override
  public void unbind() {
    PainBodyMapFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.bodyMap = null;
    target.bodyAreas = null;
    target.turnRight = null;
    target.turnLeft = null;
    target.bodyMapContainer = null;
    target.painPointWidgetContainer = null;
    target.savePainButton = null;
  }
}
