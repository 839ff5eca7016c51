/*
 * Looks up sixteen views of a PsycheDataboardFragment's layout by resource id and stores them in
 * that fragment's fields, then clears those fields on unbind. The constructor does every lookup at
 * once against one root view. Each lookup is required, so a missing id or a view of the wrong
 * class fails the binding instead of leaving a null field. The binding holds the fragment as its
 * target until unbind, which can succeed only once.
 */
package com.zalronor.android.healthmodule.psyche;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;

public class PsycheDataboardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  private PsycheDataboardFragment target;

  /**
   * Source is the root view searched for every id; the fragment's fields are written directly, so
   * they must be visible to this class from the same package.
   */
  public PsycheDataboardFragment_ViewBinding(PsycheDataboardFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent or the view
    // has another class.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.databoardLayout = Utils.findRequiredViewAsType(source, R.id.databoardLayout, "field 'databoardLayout'", LinearLayout.class);
    target.perceivedStressGraph = Utils.findRequiredViewAsType(source, R.id.perceived_stress_graph, "field 'perceivedStressGraph'", LinearLayout.class);
    target.mentalHealthGraph = Utils.findRequiredViewAsType(source, R.id.mental_health_graph, "field 'mentalHealthGraph'", LinearLayout.class);
    target.stressTestPss14Graph = Utils.findRequiredViewAsType(source, R.id.stress_test_pss14_graph, "field 'stressTestPss14Graph'", LinearLayout.class);
    target.anxietyTestZungGraph = Utils.findRequiredViewAsType(source, R.id.anxiety_test_zung_graph, "field 'anxietyTestZungGraph'", LinearLayout.class);
    target.depressionTestZungGraph = Utils.findRequiredViewAsType(source, R.id.depression_test_zung_graph, "field 'depressionTestZungGraph'", LinearLayout.class);
    target.lastMesureBlock = Utils.findRequiredViewAsType(source, R.id.psyche_last_measure_block, "field 'lastMesureBlock'", AdvisorDetailedBlock.class);
    target.addPsycheMenu = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddMenu, "field 'addPsycheMenu'", FloatingActionMenu.class);
    target.addMenuContainer = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddMenuContainer, "field 'addMenuContainer'", ScrollView.class);
    target.addValueButton = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddValue, "field 'addValueButton'", FloatingActionButton.class);
    target.addPerceivedButton = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddPerceivedStress, "field 'addPerceivedButton'", FloatingActionButton.class);
    target.addMentalHealthButton = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddMentalHealth, "field 'addMentalHealthButton'", FloatingActionButton.class);
    target.addPss14Button = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddPss14, "field 'addPss14Button'", FloatingActionButton.class);
    target.addZungAnxietyButton = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddZungAnxiety, "field 'addZungAnxietyButton'", FloatingActionButton.class);
    target.addZungDepressionButton = Utils.findRequiredViewAsType(source, R.id.modulePsycheAddZungDepression, "field 'addZungDepressionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PsycheDataboardFragment target = this.target;
    // A second call throws instead of doing nothing, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding stops holding the
    // fragment.
    this.target = null;

    // Nulling each field lets the views be released while the fragment object itself lives on.
    target.noDataLayout = null;
    target.databoardLayout = null;
    target.perceivedStressGraph = null;
    target.mentalHealthGraph = null;
    target.stressTestPss14Graph = null;
    target.anxietyTestZungGraph = null;
    target.depressionTestZungGraph = null;
    target.lastMesureBlock = null;
    target.addPsycheMenu = null;
    target.addMenuContainer = null;
    target.addValueButton = null;
    target.addPerceivedButton = null;
    target.addMentalHealthButton = null;
    target.addPss14Button = null;
    target.addZungAnxietyButton = null;
    target.addZungDepressionButton = null;
  }
}
