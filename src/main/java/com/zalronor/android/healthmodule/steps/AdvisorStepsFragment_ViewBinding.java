/*
 * Binds an AdvisorStepsFragment's view fields from an inflated layout, along with four colors and
 * nine strings, and clears the view fields again on unbind. The constructor looks up each view by
 * id in the given root view and then reads the colors and strings through the root view's context.
 * unbind may run only once. It drops the view references so the fragment no longer holds the old
 * view hierarchy. The color and string fields keep their values after unbind.
 */
package com.zalronor.android.healthmodule.steps;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorFreeUserBlock;

public class AdvisorStepsFragment_ViewBinding implements Unbinder {
  private AdvisorStepsFragment target;

  public AdvisorStepsFragment_ViewBinding(AdvisorStepsFragment target, View source) {
    this.target = target;

    // If the layout lacks this id, or the view found has another class, the lookup throws
    // IllegalStateException naming the quoted field. The layout and the field types must therefore
    // stay in step.
    target.todayTitle = Utils.findRequiredViewAsType(source, R.id.view_today_title, "field 'todayTitle'", TextView.class);
    target.todaySyncMessage = Utils.findRequiredViewAsType(source, R.id.view_today_message_synchronize, "field 'todaySyncMessage'", TextView.class);
    target.todayMaxProgressText = Utils.findRequiredViewAsType(source, R.id.view_today_max_progress, "field 'todayMaxProgressText'", TextView.class);
    target.todayAdvisorMessage = Utils.findRequiredViewAsType(source, R.id.view_today_message, "field 'todayAdvisorMessage'", TextView.class);
    target.todayProgress = Utils.findRequiredViewAsType(source, R.id.view_today_progress, "field 'todayProgress'", ProgressBar.class);
    target.monthTitle = Utils.findRequiredViewAsType(source, R.id.view_month_title, "field 'monthTitle'", TextView.class);
    target.monthSyncMessage = Utils.findRequiredViewAsType(source, R.id.view_month_message_synchronize, "field 'monthSyncMessage'", TextView.class);
    target.monthMaxProgressText = Utils.findRequiredViewAsType(source, R.id.view_month_max_progress, "field 'monthMaxProgressText'", TextView.class);
    target.monthAdvisorMessage = Utils.findRequiredViewAsType(source, R.id.view_month_message, "field 'monthAdvisorMessage'", TextView.class);
    target.monthProgress = Utils.findRequiredViewAsType(source, R.id.view_month_progress, "field 'monthProgress'", ProgressBar.class);
    target.deqTitle = Utils.findRequiredViewAsType(source, R.id.view_deq_title, "field 'deqTitle'", TextView.class);
    target.deqValue = Utils.findRequiredViewAsType(source, R.id.view_deq_value, "field 'deqValue'", TextView.class);
    target.deqSyncMessage = Utils.findRequiredViewAsType(source, R.id.view_deq_message_synchronize, "field 'deqSyncMessage'", TextView.class);
    // Unlike the other message fields, this one is bound as a RelativeLayout rather than a
    // TextView, so the layout must use that class for this id.
    target.deqActivityMessage = Utils.findRequiredViewAsType(source, R.id.view_deq_message_activity, "field 'deqActivityMessage'", RelativeLayout.class);
    target.deqAdvisorMessage = Utils.findRequiredViewAsType(source, R.id.view_deq_message, "field 'deqAdvisorMessage'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.advisors_steps_save, "field 'saveButton'", Button.class);
    target.advisorFreeUserBlock = Utils.findRequiredViewAsType(source, R.id.advisors_steps_free_user_block, "field 'advisorFreeUserBlock'", AdvisorFreeUserBlock.class);
    // The three include containers are searched in the same whole tree as their children.
    // findViewById returns the first match, so each id must occur only once in the layout for the
    // right view to be bound.
    target.todayLayout = Utils.findRequiredViewAsType(source, R.id.includeToday, "field 'todayLayout'", RelativeLayout.class);
    target.monthLayout = Utils.findRequiredViewAsType(source, R.id.includeMonth, "field 'monthLayout'", RelativeLayout.class);
    target.deqLayout = Utils.findRequiredViewAsType(source, R.id.includeDEQ, "field 'deqLayout'", RelativeLayout.class);
    // Colors and strings are resolved through the source view's context, so they follow that
    // context's theme and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each color is stored as a resolved int once here. A later configuration change is not
    // reflected until the fragment is bound again.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.redColor = ContextCompat.getColor(context, R.color.Zalronor_red);
    target.textColor = ContextCompat.getColor(context, R.color.Zalronor_text);
    target.greenColor = ContextCompat.getColor(context, R.color.Zalronor_green);
    // The strings are read once and kept as plain fields for the fragment to use without touching
    // Resources again.
    target.advisorStepTitle = res.getString(R.string.advisor_steps_title);
    target.todayTitleText = res.getString(R.string.advisor_steps_today_title);
    target.monthTitleText = res.getString(R.string.advisor_steps_month_title);
    target.monthAdvMessageNegative = res.getString(R.string.advisor_steps_month_message_negative);
    target.deqTitleText = res.getString(R.string.advisor_steps_deq_title);
    target.deqMessageCase1 = res.getString(R.string.advisor_steps_deq_message_case_1);
    target.deqMessageCase2 = res.getString(R.string.advisor_steps_deq_message_case_2);
    target.deqMessageCase3 = res.getString(R.string.advisor_steps_deq_message_case_3);
    target.noAdvisorAvailable = res.getString(R.string.advisor_no_advice_available);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call sees
    // null and fails instead of clearing the fields twice.
    AdvisorStepsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the ints and strings set in the constructor stay as they
    // were.
    target.todayTitle = null;
    target.todaySyncMessage = null;
    target.todayMaxProgressText = null;
    target.todayAdvisorMessage = null;
    target.todayProgress = null;
    target.monthTitle = null;
    target.monthSyncMessage = null;
    target.monthMaxProgressText = null;
    target.monthAdvisorMessage = null;
    target.monthProgress = null;
    target.deqTitle = null;
    target.deqValue = null;
    target.deqSyncMessage = null;
    target.deqActivityMessage = null;
    target.deqAdvisorMessage = null;
    target.saveButton = null;
    target.advisorFreeUserBlock = null;
    target.todayLayout = null;
    target.monthLayout = null;
    target.deqLayout = null;
  }
}
