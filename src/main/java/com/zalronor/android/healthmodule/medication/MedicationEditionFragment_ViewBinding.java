/*
 * Wires a MedicationEditionFragment to its inflated layout using ButterKnife: the constructor
 * looks up five required views under source and stores them in the fragment's fields, then loads
 * thirteen strings from the resources of source's context. unbind must be called at most once, and
 * it clears only the view fields.
 */
package com.zalronor.android.healthmodule.medication;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;

/**
 * target is kept until unbind runs; a null value marks the bindings as already cleared.
 */
public class MedicationEditionFragment_ViewBinding implements Unbinder {
  private MedicationEditionFragment target;

  public MedicationEditionFragment_ViewBinding(MedicationEditionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.biology_edition_delete, "field 'buttonDelete'", Button.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.biology_edition_save, "field 'buttonSave'", Button.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.medicationDataRow = Utils.findRequiredViewAsType(source, R.id.biology_data_row, "field 'medicationDataRow'", EditionRowView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    // Strings come from the view's context, so they follow that context's current configuration,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.createHeadline = res.getString(R.string.diabetes_edition_create);
    target.modifyHeadline = res.getString(R.string.diabetes_edition_modify);
    target.measureInformationText = res.getString(R.string.measure_info_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // The yes, no and ok labels come from the platform's own android.R resources, not the app's.
    target.yesText = res.getString(android.R.string.yes);
    target.noText = res.getString(android.R.string.no);
    target.okText = res.getString(android.R.string.ok);
    target.measureAddText = res.getString(R.string.activity_edition_action_add);
    target.measureDeleteText = res.getString(R.string.activity_edition_action_delete);
    target.measureDeleteMessage = res.getString(R.string.measure_delete_message);
    target.measureUpdateText = res.getString(R.string.activity_edition_action_update);
    target.medicationNoValueError = res.getString(R.string.medication_no_value_message);
    target.medicationOutOfRangeError = res.getString(R.string.medication_out_of_range_message);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // null check and throws instead of clearing twice.
    MedicationEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are released; the string fields stay set on the fragment.
    target.buttonDelete = null;
    target.buttonSave = null;
    target.headerView = null;
    target.medicationDataRow = null;
    target.errorBlock = null;
  }
}
