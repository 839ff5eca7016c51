/*
 * Connects the nine widget fields of HealthScoreQuestionnaireResultFragment to views in its
 * inflated layout and releases them on unbind. The constructor looks up each id in source and
 * stores the typed view on the target. unbind nulls the stored target first and then every field,
 * so a second call throws IllegalStateException.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class HealthScoreQuestionnaireResultFragment_ViewBinding implements Unbinder {
  private HealthScoreQuestionnaireResultFragment target;

  public HealthScoreQuestionnaireResultFragment_ViewBinding(
      HealthScoreQuestionnaireResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or its view is not the
    // requested type; the quoted field name is used in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_title, "field 'titleText'", TextView.class);
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_image, "field 'scoreImage'", ImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_score_text, "field 'scoreText'", TextView.class);
    target.scoreRating = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_score_rating, "field 'scoreRating'", TextView.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_finish, "field 'finishButton'", Button.class);
    target.additionalAssessmentIntro = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_additional_assessments, "field 'additionalAssessmentIntro'", TextView.class);
    // The survey buttons and their intro text are bound for every scale, even those that keep them
    // hidden, so the layout has to contain them.
    target.startPss14Button = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_start_pss14, "field 'startPss14Button'", Button.class);
    target.startZungAnxietyButton = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_start_zung_anxiety, "field 'startZungAnxietyButton'", Button.class);
    target.startZungDepressionButton = Utils.findRequiredViewAsType(source, R.id.questionnaire_result_start_zung_depression, "field 'startZungDepressionButton'", Button.class);
  }

  @Override
  public void unbind() {
    HealthScoreQuestionnaireResultFragment target = this.target;
    // A repeated unbind on the same binding is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to the bound views.
    target.titleText = null;
    target.scoreImage = null;
    target.scoreText = null;
    target.scoreRating = null;
    target.finishButton = null;
    target.additionalAssessmentIntro = null;
    target.startPss14Button = null;
    target.startZungAnxietyButton = null;
    target.startZungDepressionButton = null;
  }
}
