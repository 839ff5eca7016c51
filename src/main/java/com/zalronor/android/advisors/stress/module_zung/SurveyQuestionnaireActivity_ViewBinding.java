/*
 * Copies 21 localized strings from app resources into fields of a SurveyQuestionnaireActivity:
 * PSS-14, Zung anxiety and Zung depression result texts, score labels, and a save-failure message.
 * No views are bound. Every constructor leads to the Context version, which reads all strings once
 * when the binding is created.
 */
package com.zalronor.android.advisors.stress.module_zung;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class SurveyQuestionnaireActivity_ViewBinding implements Unbinder {
  public SurveyQuestionnaireActivity_ViewBinding(SurveyQuestionnaireActivity target) {
    // An activity is its own Context, so it is passed as both the target and the resource source.
    this(target, target);
  }

  @Deprecated
  public SurveyQuestionnaireActivity_ViewBinding(SurveyQuestionnaireActivity target, View source) {
    // Takes the Context from the given view, so the strings resolve against that view's context
    // rather than the activity itself.
    this(target, source.getContext());
  }

  public SurveyQuestionnaireActivity_ViewBinding(SurveyQuestionnaireActivity target,
      Context context) {
    // Strings are read once here, so a later change in configuration such as locale does not
    // update the fields unless a new binding is created.
    Resources res = context.getResources();
    target.pss14ResultCase1 = res.getString(R.string.advisor_pss14_case_1);
    target.pss14ResultCase2 = res.getString(R.string.advisor_pss14_case_2);
    target.pss14ResultCase3 = res.getString(R.string.advisor_pss14_case_3);
    target.pss14ResultCase4 = res.getString(R.string.advisor_pss14_case_4);
    target.pss14ResultCase5 = res.getString(R.string.advisor_pss14_case_5);
    target.pss14ResultCase5a = res.getString(R.string.advisor_pss14_case_5a);
    target.pss14ResultCase5b = res.getString(R.string.advisor_pss14_case_5b);
    target.zungAnxietyResultCase1 = res.getString(R.string.test_zung_anxiety_result_1);
    target.zungAnxietyResultCase2a = res.getString(R.string.test_zung_anxiety_result_2a);
    target.zungAnxietyResultCase2b = res.getString(R.string.test_zung_anxiety_result_2b);
    target.zungAnxietyResultCase3a = res.getString(R.string.test_zung_anxiety_result_3a);
    target.zungAnxietyResultCase3b = res.getString(R.string.test_zung_anxiety_result_3b);
    target.zungAnxietyResultCase4 = res.getString(R.string.test_zung_anxiety_result_4);
    target.zungDepressionResultCase1 = res.getString(R.string.test_zung_depression_result_1);
    target.zungDepressionResultCase2 = res.getString(R.string.test_zung_depression_result_2);
    target.zungDepressionResultCase3 = res.getString(R.string.test_zung_depression_result_3);
    target.zungDepressionResultCase4 = res.getString(R.string.test_zung_depression_result_4);
    target.unableToSave = res.getString(R.string.unable_to_save);
    target.zungAnxietyScoreText = res.getString(R.string.test_zung_anxiety_score);
    target.zungDepressionScoreText = res.getString(R.string.test_zung_depression_score);
    target.pss14ScoreText = res.getString(R.string.test_pss14_score);
  }

  @Override
  public void unbind() {
  }
}
