/*
 * Binds the views of an EmCaSummEditionFragment from its inflated layout and releases them again.
 * The constructor looks up three required views by id and stores them on the fragment's fields,
 * failing if any is missing or of the wrong type. It also reads the White colour from the source
 * view's context. unbind may run only once, because it clears target and a second call throws.
 */
package com.zalronor.android.emergency_care_summary;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;

public class EmCaSummEditionFragment_ViewBinding implements Unbinder {
  private EmCaSummEditionFragment target;

  public EmCaSummEditionFragment_ViewBinding(EmCaSummEditionFragment target, View source) {
    this.target = target;

    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.ecs_question, "field 'questionTextView'", TextView.class);
    target.medicalHistoryEditionList = Utils.findRequiredViewAsType(source, R.id.ecs_edition_list, "field 'medicalHistoryEditionList'", LinearListView.class);
    target.validate = Utils.findRequiredViewAsType(source, R.id.ecs_validate, "field 'validate'", Button.class);

    Context context = source.getContext();
    // The colour is a plain int, so unbind leaves whiteColor as it is and nulls only the three
    // view references.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    EmCaSummEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
    target.medicalHistoryEditionList = null;
    target.validate = null;
  }
}
