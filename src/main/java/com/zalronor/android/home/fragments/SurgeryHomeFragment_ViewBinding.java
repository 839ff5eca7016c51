/*
 * Connects the fragment's layout views to its fields and forwards taps on the general-information
 * block to the fragment. The constructor looks up each view by id in the given root and stores it
 * on the target. It also keeps the one view that has a click listener. unbind reverses this: it
 * clears every field and removes the listener, and it may run only once per binding.
 */
package com.zalronor.android.home.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.HomeTileBlock;

public class SurgeryHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings are already cleared.
   */
  private SurgeryHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View surgeryGeneralInformationView;

  /**
   * Every lookup is required. A layout missing any of these ids, or holding one with an
   * incompatible type, fails here with a message naming the field.
   */
  public SurgeryHomeFragment_ViewBinding(final SurgeryHomeFragment target, View source) {
    this.target = target;

    target.hospitalNameText = Utils.findRequiredViewAsType(source, R.id.surgery_home_hospital_name, "field 'hospitalNameText'", TextView.class);
    target.interventionTitleText = Utils.findRequiredViewAsType(source, R.id.surgery_home_intervention_title, "field 'interventionTitleText'", TextView.class);
    target.interventionIntervalText = Utils.findRequiredViewAsType(source, R.id.surgery_home_intervention_interval, "field 'interventionIntervalText'", TextView.class);
    target.interventionDateText = Utils.findRequiredViewAsType(source, R.id.surgery_home_intervention_date, "field 'interventionDateText'", TextView.class);
    target.recommendedTaskParent = Utils.findRequiredViewAsType(source, R.id.surgery_home_recommended_parent, "field 'recommendedTaskParent'", ViewGroup.class);
    // Looked up as a plain View first because it serves both as the field value and as the click
    // source. The message therefore names the field and the handler.
    View view = Utils.findRequiredView(source, R.id.surgery_home_general_information, "field 'surgeryGeneralInformation' and method 'onSurgeryGeneralInformationClick'");
    target.surgeryGeneralInformation = Utils.castView(view, R.id.surgery_home_general_information, "field 'surgeryGeneralInformation'", ViewGroup.class);
    surgeryGeneralInformationView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurgeryGeneralInformationClick();
      }
    });
    target.recommendedTaskCountText = Utils.findRequiredViewAsType(source, R.id.surgery_home_recommended_count, "field 'recommendedTaskCountText'", TextView.class);
    target.tileBlock1 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_1, "field 'tileBlock1'", HomeTileBlock.class);
    target.tileBlock2 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_2, "field 'tileBlock2'", HomeTileBlock.class);
    target.tileBlock3 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_3, "field 'tileBlock3'", HomeTileBlock.class);
  }

  /**
   * A second call finds target null and throws, so each binding can be released only once.
   */
  @Override
  public void unbind() {
    SurgeryHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalNameText = null;
    target.interventionTitleText = null;
    target.interventionIntervalText = null;
    target.interventionDateText = null;
    target.recommendedTaskParent = null;
    target.surgeryGeneralInformation = null;
    target.recommendedTaskCountText = null;
    target.tileBlock1 = null;
    target.tileBlock2 = null;
    target.tileBlock3 = null;

    // Removes the listener because the anonymous class holds the fragment, which the view would
    // otherwise keep alive.
    surgeryGeneralInformationView.setOnClickListener(null);
    surgeryGeneralInformationView = null;
  }
}
