/*
 * Wires a SurveyResultFragment to its layout. The constructor looks up the four views by id in the
 * given root view, casting each to Button or TextView, and loads five strings into the fragment's
 * fields from the resources of that view's context. unbind clears the view fields and the target
 * reference, while the string fields stay set.
 */
package com.zalronor.android.advisors.survey;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SurveyResultFragment_ViewBinding implements Unbinder {
  private SurveyResultFragment target;

  public SurveyResultFragment_ViewBinding(SurveyResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing from the
    // layout or has the wrong type, so the layout and these fields must stay in step.
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.advisors_survey_save, "field 'buttonSave'", Button.class);
    target.textResult = Utils.findRequiredViewAsType(source, R.id.advisors_survey_intro_text, "field 'textResult'", TextView.class);
    target.textResultTitle = Utils.findRequiredViewAsType(source, R.id.advisors_survey_result_title, "field 'textResultTitle'", TextView.class);
    target.buttonAccessNextSurvey = Utils.findRequiredViewAsType(source, R.id.advisors_next_survey_access, "field 'buttonAccessNextSurvey'", Button.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zungAnxietyResultTitle = res.getString(R.string.test_zung_anxiety_result_title);
    target.zungDepressionResultTitle = res.getString(R.string.test_zung_depression_result_title);
    target.pss14ResultTitle = res.getString(R.string.advisor_pss14_result_title);
    target.zungAnxietyAction = res.getString(R.string.zung_anxiety_test_action);
    target.zungDepressionAction = res.getString(R.string.zung_depression_test_action);
  }

  @Override
  public void unbind() {
    SurveyResultFragment target = this.target;
    // Because the first unbind nulls target, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSave = null;
    target.textResult = null;
    target.textResultTitle = null;
    target.buttonAccessNextSurvey = null;
  }
}
