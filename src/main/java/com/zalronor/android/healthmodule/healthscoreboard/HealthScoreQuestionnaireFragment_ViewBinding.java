/*
 * Binds the header TextView, the question ListView and the unable_to_save string into a
 * HealthScoreQuestionnaireFragment from its inflated view, and clears the two view fields on
 * unbind. A second unbind throws IllegalStateException, because the first one nulls the stored
 * target.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class HealthScoreQuestionnaireFragment_ViewBinding implements Unbinder {
  private HealthScoreQuestionnaireFragment target;

  public HealthScoreQuestionnaireFragment_ViewBinding(HealthScoreQuestionnaireFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view has another
    // type; the quoted field name appears in that error.
    target.questionnaireHeader = Utils.findRequiredViewAsType(source, R.id.questionnaireHeader, "field 'questionnaireHeader'", TextView.class);
    target.questionnaireList = Utils.findRequiredViewAsType(source, R.id.questionnaireList, "field 'questionnaireList'", ListView.class);
    // The string is resolved once, through the context of the inflated view.
    target.unableToSave = source.getContext().getResources().getString(R.string.unable_to_save);
  }

  @Override
  public void unbind() {
    HealthScoreQuestionnaireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaireHeader = null;
    target.questionnaireList = null;
  }
}
