/*
 * Butter Knife binding for the fragment. The constructor finds each view behind a @BindView field
 * inside the inflated source view and assigns it to the fragment. unbind later nulls the same
 * seven fields and drops the target reference.
 */
package com.zalronor.android.healthmodule.temperature;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.AdvisorTemperatureDetailedBlock;
import com.zalronor.android.common.ui.views.TemperatureDashboardView;

public class AdvisorTemperatureFragment_ViewBinding implements Unbinder {
  private AdvisorTemperatureFragment target;

  public AdvisorTemperatureFragment_ViewBinding(AdvisorTemperatureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.advisors_temperature_save, "field 'saveButton'", Button.class);
    target.temperatureHeaderBlockView = Utils.findRequiredViewAsType(source, R.id.temperature_header_block, "field 'temperatureHeaderBlockView'", TemperatureHeaderBlockView.class);
    target.temperatureLastValueSectionView = Utils.findRequiredViewAsType(source, R.id.temperature_last_value_analysis, "field 'temperatureLastValueSectionView'", AdvisorSectionView.class);
    target.temperatureDashboardView = Utils.findRequiredViewAsType(source, R.id.temperature_dashboard_view, "field 'temperatureDashboardView'", TemperatureDashboardView.class);
    target.advisorMonthTemperatureDetailedBlock = Utils.findRequiredViewAsType(source, R.id.temperature_month_synthetic_block, "field 'advisorMonthTemperatureDetailedBlock'", AdvisorTemperatureDetailedBlock.class);
    target.advisorDayTemperatureDetailedBlock = Utils.findRequiredViewAsType(source, R.id.temperature_day_synthetic_block, "field 'advisorDayTemperatureDetailedBlock'", AdvisorTemperatureDetailedBlock.class);
    target.addValueButton = Utils.findRequiredViewAsType(source, R.id.temperature_add_value, "field 'addValueButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AdvisorTemperatureFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views after its view is
    // gone.
    target.saveButton = null;
    target.temperatureHeaderBlockView = null;
    target.temperatureLastValueSectionView = null;
    target.temperatureDashboardView = null;
    target.advisorMonthTemperatureDetailedBlock = null;
    target.advisorDayTemperatureDetailedBlock = null;
    target.addValueButton = null;
  }
}
