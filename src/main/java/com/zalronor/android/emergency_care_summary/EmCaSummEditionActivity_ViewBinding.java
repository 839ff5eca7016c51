/*
 * Resolves the activity's two bound strings from resources in the constructor; there are no views,
 * so unbinding has nothing to release.
 */
package com.zalronor.android.emergency_care_summary;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class EmCaSummEditionActivity_ViewBinding implements Unbinder {

  /**
   * The activity serves as its own Context.
   */
  public EmCaSummEditionActivity_ViewBinding(EmCaSummEditionActivity target) {
    this(target, target);
  }

  @Deprecated
  public EmCaSummEditionActivity_ViewBinding(EmCaSummEditionActivity target, View source) {
    this(target, source.getContext());
  }

  /**
   * Both strings are read once at construction, from this context's resources.
   */
  public EmCaSummEditionActivity_ViewBinding(EmCaSummEditionActivity target, Context context) {
    Resources res = context.getResources();
    target.confirmationMessage = res.getString(R.string.emcasumm_confirm_message);
    target.confirmationMessageTitle = res.getString(R.string.measure_modification_title);
  }

  @Override
  public void unbind() {
  }
}
