/*
 * Connects the edition fragment's layout to its fields with Butter Knife. The constructor looks up
 * each required view in source, casts it and assigns it to target, wires the delete and save
 * buttons to onDeleteMeasure and onDiabetesSave, and copies string resources into the fragment's
 * text fields. unbind undoes only the view part: it nulls the view fields and removes the two
 * click listeners, while the strings stay set. A binding can be unbound only once.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class GlycemiaEditionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GlycemiaEditionFragment target;

  /**
   * Keeps the delete button's view so that unbind can still remove its listener after
   * target.buttonDelete has been nulled; view7f0901d5 plays the same role for the save button.
   */
  private View view7f0901d4;

  private View view7f0901d5;

  public GlycemiaEditionFragment_ViewBinding(final GlycemiaEditionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.diabetes_delete, "field 'buttonDelete' and method 'onDeleteMeasure'");
    target.buttonDelete = Utils.castView(view, R.id.diabetes_delete, "field 'buttonDelete'", Button.class);
    view7f0901d4 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap does not run onDeleteMeasure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMeasure();
      }
    });
    view = Utils.findRequiredView(source, R.id.diabetes_save, "field 'buttonSave' and method 'onDiabetesSave'");
    target.buttonSave = Utils.castView(view, R.id.diabetes_save, "field 'buttonSave'", Button.class);
    view7f0901d5 = view;
    // Same debouncing applies to save, guarding onDiabetesSave against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiabetesSave();
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
    target.glucoseRow = Utils.findRequiredViewAsType(source, R.id.glucose_row, "field 'glucoseRow'", EditionRowView.class);
    target.glycatedRow = Utils.findRequiredViewAsType(source, R.id.glycated_row, "field 'glycatedRow'", EditionRowView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.fastingTrueButton = Utils.findRequiredViewAsType(source, R.id.glucose_fasting_true_button, "field 'fastingTrueButton'", RadioButton.class);
    target.fastingFalseButton = Utils.findRequiredViewAsType(source, R.id.glucose_fasting_false_button, "field 'fastingFalseButton'", RadioButton.class);
    // The separator is bound as a plain View with no cast, so any view type works for that id.
    target.glucoseFastingSeparator = Utils.findRequiredView(source, R.id.glucose_fasting_separator, "field 'glucoseFastingSeparator'");
    target.glucoseFastingGroup = Utils.findRequiredViewAsType(source, R.id.glucose_fasting_group, "field 'glucoseFastingGroup'", RadioGroup.class);
    // Strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.createHeadline = res.getString(R.string.diabetes_edition_create);
    target.modifyHeadline = res.getString(R.string.diabetes_edition_modify);
    target.measureAddText = res.getString(R.string.activity_edition_action_add);
    target.measureDeleteText = res.getString(R.string.activity_edition_action_delete);
    target.measureDeleteMessage = res.getString(R.string.measure_delete_message);
    target.measureUpdateText = res.getString(R.string.activity_edition_action_update);
    target.measureInformationText = res.getString(R.string.measure_info_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // Yes, no and ok come from the platform's android.R resources, not the app's.
    target.yesText = res.getString(android.R.string.yes);
    target.noText = res.getString(android.R.string.no);
    target.okText = res.getString(android.R.string.ok);
    target.deletedDiabetesText = res.getString(R.string.deleted_diabetes_text);
    target.unableToSave = res.getString(R.string.unable_to_save);
    target.unableToDelete = res.getString(R.string.unable_to_delete);
    target.savedDiabetesText = res.getString(R.string.saved_diabetes_text);
  }

  @Override
  public void unbind() {
    GlycemiaEditionFragment target = this.target;
    // A second unbind call ends here with an exception instead of nulling fields on a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonDelete = null;
    target.buttonSave = null;
    target.headerView = null;
    target.glucoseRow = null;
    target.glycatedRow = null;
    target.errorBlock = null;
    target.fastingTrueButton = null;
    target.fastingFalseButton = null;
    target.glucoseFastingSeparator = null;
    target.glucoseFastingGroup = null;

    // Removing the listeners stops the buttons from referencing the fragment through the anonymous
    // listener classes after unbinding.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}
