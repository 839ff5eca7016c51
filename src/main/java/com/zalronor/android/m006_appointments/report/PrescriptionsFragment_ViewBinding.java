/*
 * Binds a PrescriptionsFragment's views through ButterKnife. The constructor finds the section
 * header, the list container and the add button under the source view, and wires the button's
 * click to the fragment. unbind clears all of these, and it may run only once per binding.
 */
package com.zalronor.android.m006_appointments.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorSectionView;

public final class PrescriptionsFragment_ViewBinding implements Unbinder {
  private PrescriptionsFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's field is cleared.
   */
  private View addNewPrescriptionView;

  public PrescriptionsFragment_ViewBinding(final PrescriptionsFragment target, View source) {
    this.target = target;

    View view;
    target.prescriptionsSectionHeader = Utils.findRequiredViewAsType(source, R.id.appt_report_prescriptions_section_header, "field 'prescriptionsSectionHeader'", AdvisorSectionView.class);
    target.prescriptionsContainer = Utils.findRequiredViewAsType(source, R.id.appointment_report_prescriptions_list_container, "field 'prescriptionsContainer'", FlexboxLayout.class);
    // Looked up once as a plain View so that the typed field and the click listener both use it; a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.add_new_prescription, "field 'addNewPrescription' and method 'addNewPrescription'");
    target.addNewPrescription = Utils.castView(view, R.id.add_new_prescription, "field 'addNewPrescription'", TextView.class);
    addNewPrescriptionView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls addNewPrescription once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewPrescription();
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionsFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prescriptionsSectionHeader = null;
    target.prescriptionsContainer = null;
    target.addNewPrescription = null;

    addNewPrescriptionView.setOnClickListener(null);
    addNewPrescriptionView = null;
  }
}
