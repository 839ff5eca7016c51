/*
 * Binds the cholesterol edition fragment's views and strings. The constructor looks up each view
 * in the given root by resource id, checks it against the expected widget class and stores it in
 * the matching fragment field. It then reads three strings from the root view's resources.
 * unbind() nulls every view field and drops the fragment reference, so it must follow the
 * constructor and can succeed only once per binding.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class CholesterolEditionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; non-null from construction until unbind(), where null marks the
   * bindings as cleared.
   */
  private CholesterolEditionFragment target;

  /**
   * source must be the inflated root holding every id below. Butter Knife's
   * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the requested
   * class, and uses the quoted field description in its message. A layout change that drops or
   * retypes one of these widgets therefore fails here rather than later.
   */
  public CholesterolEditionFragment_ViewBinding(CholesterolEditionFragment target, View source) {
    this.target = target;

    // After the unit spinner, date, buttons and delete container, each of LDL, HDL, total and
    // triglyceride gets the same set of views: a current-unit label, a converted-value label, an
    // editable value and a ...UnitBis label.
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_unit, "field 'unitSpinner'", Spinner.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_date, "field 'date'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_save, "field 'saveButton'", Button.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.cholesterol_delete, "field 'deleteButton'", TextView.class);
    target.deleteContainer = Utils.findRequiredViewAsType(source, R.id.deleteContainer, "field 'deleteContainer'", LinearLayout.class);
    target.currentLdlUnit = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_ldl_current_unit, "field 'currentLdlUnit'", TextView.class);
    target.currentHdlUnit = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_hdl_current_unit, "field 'currentHdlUnit'", TextView.class);
    target.currentTotalUnit = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_total_current_unit, "field 'currentTotalUnit'", TextView.class);
    target.currentTriglycerideUnit = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_triglyceride_current_unit, "field 'currentTriglycerideUnit'", TextView.class);
    target.convertedLdlValue = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_ldl_converted_value, "field 'convertedLdlValue'", TextView.class);
    target.convertedHdlValue = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_hdl_converted_value, "field 'convertedHdlValue'", TextView.class);
    target.convertedTotalValue = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_total_converted_value, "field 'convertedTotalValue'", TextView.class);
    target.convertedTriglycerideValue = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_triglyceride_converted_value, "field 'convertedTriglycerideValue'", TextView.class);
    target.ldlEditText = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_ldl_value, "field 'ldlEditText'", EditText.class);
    target.hdlEditText = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_hdl_value, "field 'hdlEditText'", EditText.class);
    target.totalEditText = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_total_value, "field 'totalEditText'", EditText.class);
    target.triglycerideEditText = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_triglyceride_value, "field 'triglycerideEditText'", EditText.class);
    target.ldlUnitBis = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_ldl_unit_bis, "field 'ldlUnitBis'", TextView.class);
    target.hdlUnitBis = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_hdl_unit_bis, "field 'hdlUnitBis'", TextView.class);
    target.totalUnitBis = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_total_unit_bis, "field 'totalUnitBis'", TextView.class);
    target.triglycerideUnitBis = Utils.findRequiredViewAsType(source, R.id.cholesterol_edition_triglyceride_unit_bis, "field 'triglycerideUnitBis'", TextView.class);

    // Strings are resolved once here from the root view's context, so they follow that context's
    // configuration, such as locale.
    Context context = source.getContext();
    Resources r = context.getResources();
    target.datePattern = r.getString(R.string.zalronor_medium_date_format);
    target.measureDateInvalidMessage = r.getString(R.string.measure_date_invalid_error);
    target.okText = r.getString(android.R.string.ok);
  }

  @Override
  public void unbind() {
    // The reference is kept in a local before being cleared, so the fields below can still be
    // nulled after this.target is gone.
    CholesterolEditionFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; datePattern, measureDateInvalidMessage and okText keep their
    // values.
    target.unitSpinner = null;
    target.date = null;
    target.saveButton = null;
    target.deleteButton = null;
    target.deleteContainer = null;
    target.currentLdlUnit = null;
    target.currentHdlUnit = null;
    target.currentTotalUnit = null;
    target.currentTriglycerideUnit = null;
    target.convertedLdlValue = null;
    target.convertedHdlValue = null;
    target.convertedTotalValue = null;
    target.convertedTriglycerideValue = null;
    target.ldlEditText = null;
    target.hdlEditText = null;
    target.totalEditText = null;
    target.triglycerideEditText = null;
    target.ldlUnitBis = null;
    target.hdlUnitBis = null;
    target.totalUnitBis = null;
    target.triglycerideUnitBis = null;
  }
}
