/*
 * Connects a TemperatureEditionFragment to its inflated layout with Butter Knife. The constructor
 * looks up ten views by id under the given root and stores them in the fragment, then fills
 * thirteen string fields from resources. unbind clears the view fields and the stored target so
 * the fragment stops referencing those views. Each binding can be unbound only once.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class TemperatureEditionFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; it is null once unbind has run.
   */
  private TemperatureEditionFragment target;

  public TemperatureEditionFragment_ViewBinding(TemperatureEditionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the field name if the id is
    // absent or the view has another type, so every one of these ids must exist in the layout.
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.temperature_edition_delete, "field 'buttonDelete'", Button.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.temperature_edition_save, "field 'buttonSave'", Button.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.temperatureRow = Utils.findRequiredViewAsType(source, R.id.temperature_row, "field 'temperatureRow'", EditionRowView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.symptomsAdd = Utils.findRequiredViewAsType(source, R.id.symptoms_add_button, "field 'symptomsAdd'", TextView.class);
    target.symptomsRemove = Utils.findRequiredViewAsType(source, R.id.symptoms_remove_button, "field 'symptomsRemove'", TextView.class);
    target.symptomsEdit = Utils.findRequiredViewAsType(source, R.id.symptoms_edit_button, "field 'symptomsEdit'", ImageButton.class);
    target.symptomsList = Utils.findRequiredViewAsType(source, R.id.symptoms_list, "field 'symptomsList'", LinearListView.class);
    target.symptomsBlock = Utils.findRequiredViewAsType(source, R.id.symptoms_block, "field 'symptomsBlock'", LinearLayout.class);
    // The strings are read through the root view's context, so they follow that context's
    // configuration, for example its locale.
    Resources res = source.getContext().getResources();
    target.createHeadline = res.getString(R.string.diabetes_edition_create);
    target.modifyHeadline = res.getString(R.string.diabetes_edition_modify);
    target.measureInformationText = res.getString(R.string.measure_info_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // These three come from the platform's android.R resources rather than the app's R.
    target.yesText = res.getString(android.R.string.yes);
    target.noText = res.getString(android.R.string.no);
    target.okText = res.getString(android.R.string.ok);
    target.measureAddText = res.getString(R.string.activity_edition_action_add);
    target.measureDeleteText = res.getString(R.string.activity_edition_action_delete);
    target.measureDeleteMessage = res.getString(R.string.measure_delete_message);
    target.measureUpdateText = res.getString(R.string.activity_edition_action_update);
    target.temperatureNoValueError = res.getString(R.string.temperature_no_value_message);
    target.temperatureOutOfRangeError = res.getString(R.string.temperature_out_of_range_message);
  }

  @Override
  public void unbind() {
    TemperatureEditionFragment target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the string fields keep their values after unbind.
    target.buttonDelete = null;
    target.buttonSave = null;
    target.headerView = null;
    target.temperatureRow = null;
    target.errorBlock = null;
    target.symptomsAdd = null;
    target.symptomsRemove = null;
    target.symptomsEdit = null;
    target.symptomsList = null;
    target.symptomsBlock = null;
  }
}
