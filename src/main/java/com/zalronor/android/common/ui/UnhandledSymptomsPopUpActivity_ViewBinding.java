/*
 * Binds the pop-up activity's views with ButterKnife. The constructor finds the symptom list and
 * two buttons, stores the list in the activity's field, and routes each button's debounced click
 * to onClickCallEmergency or onClickIFeelBetter. unbind reverses this once: it clears the list
 * field and both listeners, and a second call throws IllegalStateException.
 */
package com.zalronor.android.common.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class UnhandledSymptomsPopUpActivity_ViewBinding implements Unbinder {
  private UnhandledSymptomsPopUpActivity target;

  private View viewCallEmergency;

  private View viewIFeelBetter;

  public UnhandledSymptomsPopUpActivity_ViewBinding(UnhandledSymptomsPopUpActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnhandledSymptomsPopUpActivity_ViewBinding(final UnhandledSymptomsPopUpActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field or method in
    // that error.
    target.unhandledSymptomList = Utils.findRequiredViewAsType(source, R.id.unhandled_symptoms_list, "field 'unhandledSymptomList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.unhandled_symptoms_call_emergency, "method 'onClickCallEmergency'");
    viewCallEmergency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallEmergency();
      }
    });
    view = Utils.findRequiredView(source, R.id.unhandled_symptoms_i_feel_better, "method 'onClickIFeelBetter'");
    viewIFeelBetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIFeelBetter();
      }
    });
  }

  @Override
  public void unbind() {
    UnhandledSymptomsPopUpActivity target = this.target;
    // target is nulled first and acts as the already-unbound flag for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.unhandledSymptomList = null;

    // Dropping the listeners removes the click callbacks' hold on the activity.
    viewCallEmergency.setOnClickListener(null);
    viewCallEmergency = null;
    viewIFeelBetter.setOnClickListener(null);
    viewIFeelBetter = null;
  }
}
