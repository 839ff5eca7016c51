/*
 * Binds SurveyQuestionFragment's view fields, including the radio group and its five choice
 * buttons, to views in the inflated layout, and loads its three string fields from resources.
 * unbind nulls the view fields so the fragment no longer holds the views once its view is gone.
 * One binding object supports a single unbind.
 */
package com.zalronor.android.advisors.survey;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SurveyQuestionFragment_ViewBinding implements Unbinder {
  private SurveyQuestionFragment target;

  @UiThread
  public SurveyQuestionFragment_ViewBinding(SurveyQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the message. The layout must therefore contain all nine views even when a question has
    // fewer answers.
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.advisors_survey_next, "field 'buttonNext'", Button.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.advisors_survey_question, "field 'questionText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.advisors_survey_question_title, "field 'titleText'", TextView.class);
    target.choices = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choices, "field 'choices'", RadioGroup.class);
    target.choice1 = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choice_1, "field 'choice1'", RadioButton.class);
    target.choice2 = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choice_2, "field 'choice2'", RadioButton.class);
    target.choice3 = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choice_3, "field 'choice3'", RadioButton.class);
    target.choice4 = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choice_4, "field 'choice4'", RadioButton.class);
    target.choice5 = Utils.findRequiredViewAsType(source, R.id.advisors_survey_choice_5, "field 'choice5'", RadioButton.class);
    // Strings are resolved with the layout view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noChoiceError = res.getString(R.string.advisor_no_choice_error);
    target.next = res.getString(R.string.advisor_next);
    target.finish = res.getString(R.string.advisor_finish);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // String fields are left as they were; only the view references are released.
    target.buttonNext = null;
    target.questionText = null;
    target.titleText = null;
    target.choices = null;
    target.choice1 = null;
    target.choice2 = null;
    target.choice3 = null;
    target.choice4 = null;
    target.choice5 = null;
  }
}
