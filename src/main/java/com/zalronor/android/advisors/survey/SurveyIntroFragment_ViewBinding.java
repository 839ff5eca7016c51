/*
 * Binds SurveyIntroFragment's view fields to views found in the inflated layout and fills its
 * color and string fields from resources; unbind clears the view fields again. The constructor
 * does all of the binding, so one binding object serves one bind and one unbind.
 */
package com.zalronor.android.advisors.survey;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SurveyIntroFragment_ViewBinding implements Unbinder {
  private SurveyIntroFragment target;

  @UiThread
  public SurveyIntroFragment_ViewBinding(SurveyIntroFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, putting
    // the field name in the message.
    target.buttonBegin = Utils.findRequiredViewAsType(source, R.id.advisors_survey_begin, "field 'buttonBegin'", Button.class);
    target.introductionText = Utils.findRequiredViewAsType(source, R.id.advisors_survey_intro_text, "field 'introductionText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.advisors_survey_title, "field 'titleText'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.pss14Title = res.getString(R.string.test_pss14_title);
    target.zungDepressionTitle = res.getString(R.string.test_zung_depression_title);
    target.zungAnxietyTitle = res.getString(R.string.test_zung_anxiety_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyIntroFragment target = this.target;
    // A second unbind throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the color and string fields keep their values.
    target.buttonBegin = null;
    target.introductionText = null;
    target.titleText = null;
  }
}
