/*
 * Connects a BloodPressureEditionFragment to its inflated layout and string resources. The
 * constructor finds each required view by id, failing if a view is absent or of the wrong type. It
 * then reads every text the fragment needs from the resources of the source view's context.
 * unbind() clears the stored target and the view fields only, so the loaded strings stay on the
 * fragment. A second unbind() throws, so each binding can be released exactly once.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class BloodPressureEditionFragment_ViewBinding implements Unbinder {
  private BloodPressureEditionFragment target;

  public BloodPressureEditionFragment_ViewBinding(BloodPressureEditionFragment target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws IllegalStateException when the id is missing or
    // the view has another type. The quoted field description appears in that error message, so
    // keep it matching the field name.
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.blood_pressure_delete, "field 'buttonDelete'", Button.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.blood_pressure_save, "field 'buttonSave'", Button.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.systolicRow = Utils.findRequiredViewAsType(source, R.id.systolic_row, "field 'systolicRow'", EditionRowView.class);
    target.diastolicRow = Utils.findRequiredViewAsType(source, R.id.diastolic_row, "field 'diastolicRow'", EditionRowView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.editionTable = Utils.findRequiredViewAsType(source, R.id.edition_table, "field 'editionTable'", TableLayout.class);

    // Strings come from the source view's context at bind time, so they follow that context's
    // configuration. A later locale change does not update them until the fragment is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.datePattern = res.getString(R.string.zalronor_value_date_time_format);
    target.createHeadline = res.getString(R.string.blood_pressure_edition_create);
    target.modifyHeadline = res.getString(R.string.blood_pressure_edition_modify);
    target.measureAddText = res.getString(R.string.activity_edition_action_add);
    target.measureDeleteText = res.getString(R.string.activity_edition_action_delete);
    target.measureDeleteMessage = res.getString(R.string.measure_delete_message);
    target.measureUpdateText = res.getString(R.string.activity_edition_action_update);
    target.measureInformationText = res.getString(R.string.measure_info_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // Yes, No and OK come from the platform's android.R strings, not from the app's own resources.
    target.yesText = res.getString(android.R.string.yes);
    target.noText = res.getString(android.R.string.no);
    target.okText = res.getString(android.R.string.ok);
    target.deletedBloodPressureText = res.getString(R.string.deleted_blood_pressure_text);
    target.unableToSave = res.getString(R.string.unable_to_save);
    target.unableToDelete = res.getString(R.string.unable_to_delete);
    target.savedBloodPressureText = res.getString(R.string.saved_blood_pressure_text);
    target.noValueErrorText = res.getString(R.string.blood_pressure_no_value_message);
    target.systolicValueErrorText = res.getString(R.string.blood_pressure_systolic_value_message);
    target.diastolicValueErrorText = res.getString(R.string.blood_pressure_diastolic_value_message);
    target.sysOverDiaValueErrorText = res.getString(R.string.blood_pressure_sysOverDia_message);
    // This delta message is shown alongside the model's isDeltaValid check against the previous
    // reading.
    target.bloodPressureDeltaMessage = res.getString(R.string.blood_pressure_delta_message);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so the field can be nulled first. The null check on
    // that field is what turns a repeated unbind() into an IllegalStateException.
    BloodPressureEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped, so the views can be released; the strings set in the
    // constructor remain assigned.
    target.buttonDelete = null;
    target.buttonSave = null;
    target.headerView = null;
    target.systolicRow = null;
    target.diastolicRow = null;
    target.errorBlock = null;
    target.editionTable = null;
  }
}
