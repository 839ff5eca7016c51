/*
 * Uses Butter Knife to bind StressEditionFragment. The constructor finds the four required views
 * under the source view and resolves thirteen strings from that view's resources. unbind clears
 * the view fields once. Each view must exist in the inflated layout with the expected type, since
 * findRequiredViewAsType throws otherwise.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class StressEditionFragment_ViewBinding implements Unbinder {
  private StressEditionFragment target;

  @UiThread
  public StressEditionFragment_ViewBinding(StressEditionFragment target, View source) {
    this.target = target;

    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.stress_delete, "field 'buttonDelete'", TextView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.stress_save, "field 'buttonSave'", Button.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.form_stress_date, "field 'date'", TextView.class);
    target.stressValues = Utils.findRequiredViewAsType(source, R.id.groupStressValues, "field 'stressValues'", RadioGroup.class);
    // Strings are resolved once here from the view's context, so a configuration change takes
    // effect only with a new binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.datePattern = res.getString(R.string.zalronor_value_date_time_format);
    target.informationText = res.getString(R.string.measure_info_text);
    target.saveText = res.getString(R.string.measure_save_text);
    target.saveEditText = res.getString(R.string.measure_edit_text);
    target.deleteText = res.getString(R.string.measure_delete_text);
    target.deleteMessage = res.getString(R.string.measure_delete_message);
    target.unableToSaveText = res.getString(R.string.unable_to_save);
    target.unableToDeleteText = res.getString(R.string.unable_to_delete);
    target.deletedStressText = res.getString(R.string.deleted_stress_text);
    target.mandatoryStressInputText = res.getString(R.string.mandatory_stress_input_text);
    target.savedStressText = res.getString(R.string.saved_stress_text);
    target.measureDateInvalidMessage = res.getString(R.string.measure_date_invalid_error);
    // Uses the platform's OK string rather than an app resource.
    target.okText = res.getString(android.R.string.ok);
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StressEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the views; the strings stay on the fragment after unbind.
    target.buttonDelete = null;
    target.buttonSave = null;
    target.date = null;
    target.stressValues = null;
  }
}
