/*
 * Butter Knife binding for MeasuresFragment. It wires add and delete links for blood pressure and
 * weight, their two edition containers, three EditionRowView entries and a help link. Each of the
 * five clickable views gets a debouncing listener that calls the fragment method of the same name.
 * The constructor also resolves a help title string once from the source view's resources. unbind
 * nulls every view field and removes all five listeners; a missing or wrongly typed view fails
 * during construction.
 */
package com.zalronor.android.m006_appointments.report;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;

public final class MeasuresFragment_ViewBinding implements Unbinder {
  private MeasuresFragment target;

  /**
   * There is one stored view per click target, kept so that unbind can detach listeners after the
   * fragment's fields are nulled.
   */
  private View view7f090066;

  private View view7f0901cb;

  private View view7f09006a;

  private View view7f0901cc;

  private View view7f090122;

  public MeasuresFragment_ViewBinding(final MeasuresFragment target, View source) {
    this.target = target;

    View view;
    // The blood pressure add and delete links each call their own fragment method. The same
    // pattern repeats for weight below.
    view = Utils.findRequiredView(source, R.id.add_blood_pressure, "field 'addBloodPressure' and method 'addBloodPressure'");
    target.addBloodPressure = Utils.castView(view, R.id.add_blood_pressure, "field 'addBloodPressure'", TextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBloodPressure();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_blood_pressure, "field 'deleteBloodPressure' and method 'deleteBloodPressure'");
    target.deleteBloodPressure = Utils.castView(view, R.id.delete_blood_pressure, "field 'deleteBloodPressure'", TextView.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBloodPressure();
      }
    });
    // The edition containers have no listeners, so they are only assigned here and nulled in
    // unbind.
    target.bloodPressureEdition = Utils.findRequiredViewAsType(source, R.id.blood_pressure_edition, "field 'bloodPressureEdition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_weight, "field 'addWeight' and method 'addWeight'");
    target.addWeight = Utils.castView(view, R.id.add_weight, "field 'addWeight'", TextView.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_weight, "field 'deleteWeight' and method 'deleteWeight'");
    target.deleteWeight = Utils.castView(view, R.id.delete_weight, "field 'deleteWeight'", TextView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteWeight();
      }
    });
    target.weightEdition = Utils.findRequiredViewAsType(source, R.id.weight_edition, "field 'weightEdition'", LinearLayout.class);
    // The systolic, diastolic and weight rows are typed as EditionRowView. A view with a different
    // type fails here rather than at first use.
    target.systolicRow = Utils.findRequiredViewAsType(source, R.id.systolic_row, "field 'systolicRow'", EditionRowView.class);
    target.diastolicRow = Utils.findRequiredViewAsType(source, R.id.diastolic_row, "field 'diastolicRow'", EditionRowView.class);
    target.weightRow = Utils.findRequiredViewAsType(source, R.id.weight_row, "field 'weightRow'", EditionRowView.class);
    view = Utils.findRequiredView(source, R.id.blood_pressure_help, "field 'bloodPressureHelp' and method 'showBloodPressureHelp'");
    target.bloodPressureHelp = Utils.castView(view, R.id.blood_pressure_help, "field 'bloodPressureHelp'", TextView.class);
    view7f090122 = view;
    // The help link opens help through showBloodPressureHelp and uses the same debouncing as the
    // other links.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBloodPressureHelp();
      }
    });

    // The title is read once at bind time from the source view's context, so it reflects the
    // configuration active when binding happened.
    Context context = source.getContext();
    Resources res = context.getResources();
    // This is a plain string rather than a view, so unbind does not reset it.
    target.bloodPressureHelpTitle = res.getString(R.string.appointment_report_blood_pressure_help);
  }

  @Override
  public void unbind() {
    MeasuresFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBloodPressure = null;
    target.deleteBloodPressure = null;
    target.bloodPressureEdition = null;
    target.addWeight = null;
    target.deleteWeight = null;
    target.weightEdition = null;
    target.systolicRow = null;
    target.diastolicRow = null;
    target.weightRow = null;
    target.bloodPressureHelp = null;

    // Each listener holds the fragment through the captured target, so removing all five lets the
    // fragment be released.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
