/*
 * Binds the fragment's views and strings from an inflated layout and clears the view references
 * again. The constructor looks up each required view by id and casts it to the field's type, then
 * reads the eight string resources through the source view's context. unbind detaches the target,
 * nulls only the view fields, and throws if it is called a second time.
 */
package com.zalronor.android.healthprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;

public class HealthProfileViewFragment_ViewBinding implements Unbinder {
  private HealthProfileViewFragment target;

  public HealthProfileViewFragment_ViewBinding(HealthProfileViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // field description is included in the error message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.health_profile_name, "field 'nameTextView'", TextView.class);
    target.informationList = Utils.findRequiredViewAsType(source, R.id.health_profile_information_list, "field 'informationList'", LinearListView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.health_profile_history_list, "field 'historyList'", LinearListView.class);
    target.emergencyCareSummaryList = Utils.findRequiredViewAsType(source, R.id.health_profile_ecs_list, "field 'emergencyCareSummaryList'", LinearListView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.health_profile_information_edit, "field 'editImageView'", ImageView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.health_profile_avatar, "field 'avatarImageView'", ImageView.class);
    target.healthProfileProgress = Utils.findRequiredViewAsType(source, R.id.health_profile_progress, "field 'healthProfileProgress'", ProgressBar.class);

    // The strings come from the layout's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.sexeText = res.getString(R.string.health_profile_sexe);
    target.maleText = res.getString(R.string.health_profile_gender_male);
    target.femaleText = res.getString(R.string.health_profile_gender_female);
    target.heightText = res.getString(R.string.health_profile_height);
    target.birthdayText = res.getString(R.string.health_profile_birthday);
    target.activityText = res.getString(R.string.health_profile_activity);
    target.medicalHistoryCardiologyText = res.getString(R.string.medical_history_cardiology_text_title);
    target.medicalHistoryCancerText = res.getString(R.string.medical_history_cancer_text_title);
  }

  @Override
  public void unbind() {
    HealthProfileViewFragment target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the string fields keep their values after unbind.
    target.nameTextView = null;
    target.informationList = null;
    target.historyList = null;
    target.emergencyCareSummaryList = null;
    target.editImageView = null;
    target.avatarImageView = null;
    target.healthProfileProgress = null;
  }
}
