/*
 * Wires the activity's views to its fields and click handler. The constructor looks up the message
 * TextView and the acknowledge button inside a source view, keeps the button in view7f090501 and
 * attaches a debounced listener that calls onIUnderstoodClick. unbind undoes this so the views no
 * longer point back at the activity.
 */
package com.zalronor.android.healthmodule.surgery.assistant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AssistantSurgeryStoppedActivity_ViewBinding implements Unbinder {
  private AssistantSurgeryStoppedActivity target;

  private View view7f090501;

  @UiThread
  public AssistantSurgeryStoppedActivity_ViewBinding(AssistantSurgeryStoppedActivity target) {
    // For an activity the search root is the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantSurgeryStoppedActivity_ViewBinding(final AssistantSurgeryStoppedActivity target,
      View source) {
    this.target = target;

    View view;
    target.surgeryStoppedText = Utils.findRequiredViewAsType(source, R.id.surgery_stopped_text, "field 'surgeryStoppedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.surgery_stopped_i_understood, "method 'onIUnderstoodClick'");
    // The button is kept so unbind can later detach its listener.
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIUnderstoodClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantSurgeryStoppedActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surgeryStoppedText = null;

    view7f090501.setOnClickListener(null);
    view7f090501 = null;
  }
}
