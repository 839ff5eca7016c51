/*
 * Binds six views and a set of strings onto a WeightEditionFragment from an inflated layout root,
 * all inside the constructor. Each view is looked up by id under source and cast to its field
 * type; ButterKnife's findRequiredViewAsType throws if the id is absent or of another type, with
 * the field description in its message. The strings are read once from the resources of the source
 * view's context. unbind clears only the six view fields and works once; the strings stay set
 * afterwards.
 */
package com.zalronor.android.healthmodule.weight;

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

public class WeightEditionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null value to detect a second
   * call.
   */
  private WeightEditionFragment target;

  public WeightEditionFragment_ViewBinding(WeightEditionFragment target, View source) {
    this.target = target;

    // Each quoted "field 'x'" text only labels the error raised when that view is missing.
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.weight_edition_delete, "field 'buttonDelete'", Button.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.weight_edition_save, "field 'buttonSave'", Button.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.weightRow = Utils.findRequiredViewAsType(source, R.id.weight_row, "field 'weightRow'", EditionRowView.class);
    target.bfpRow = Utils.findRequiredViewAsType(source, R.id.bfp_row, "field 'bfpRow'", EditionRowView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    // Resources come from the bound view's context, so the strings follow that context's locale
    // and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.createHeadline = res.getString(R.string.diabetes_edition_create);
    target.modifyHeadline = res.getString(R.string.diabetes_edition_modify);
    target.weightInvalidMessage = res.getString(R.string.weight_edition_invalid_weight_error);
    target.bfpInvalidMessage = res.getString(R.string.weight_edition_invalid_bfp_error);
    target.weightDeltaMessage = res.getString(R.string.weight_delta_confirmation_message);
    target.weightNoValueMessage = res.getString(R.string.weight_no_value_message);
    target.weightNoBfpMessage = res.getString(R.string.weight_no_bfp_message);
    target.measureInformationText = res.getString(R.string.measure_info_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // yes, no and ok use the platform's own string resources rather than the app's.
    target.yesText = res.getString(android.R.string.yes);
    target.noText = res.getString(android.R.string.no);
    target.okText = res.getString(android.R.string.ok);
    target.deletedWeightText = res.getString(R.string.deleted_weight_text);
    target.unableToSave = res.getString(R.string.unable_to_save);
    target.unableToDelete = res.getString(R.string.unable_to_delete);
    target.savedWeightText = res.getString(R.string.saved_weight_text);
    target.measureAddText = res.getString(R.string.activity_edition_action_add);
    target.measureDeleteText = res.getString(R.string.activity_edition_action_delete);
    target.measureDeleteMessage = res.getString(R.string.measure_delete_message);
    target.measureUpdateText = res.getString(R.string.activity_edition_action_update);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so any
    // later unbind call hits the check and throws.
    WeightEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the string fields keep their values.
    target.buttonDelete = null;
    target.buttonSave = null;
    target.headerView = null;
    target.weightRow = null;
    target.bfpRow = null;
    target.errorBlock = null;
  }
}
