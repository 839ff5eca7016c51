/*
 * Binds the edition fragment's list and save button from an inflated view and routes save-button
 * clicks to the fragment's onSave. The constructor looks up the views and installs the click
 * listener, and unbind reverses both and may run only once.
 */
package com.zalronor.android.healthmodule.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PatientDeclarationEditionFragment_ViewBinding implements Unbinder {
  private PatientDeclarationEditionFragment target;

  private View saveButtonView;

  public PatientDeclarationEditionFragment_ViewBinding(final PatientDeclarationEditionFragment target,
      View source) {
    this.target = target;

    target.symptomList = Utils.findRequiredViewAsType(source, R.id.symptom_list, "field 'symptomList'", ListView.class);
    // The view is fetched untyped first so the same reference can be cast into saveButton and also
    // kept in saveButtonView for removing the listener at unbind.
    View view = Utils.findRequiredView(source, R.id.symptom_edition_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.symptom_edition_save, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before its previous click has been
    // reset, so a fast double tap calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    PatientDeclarationEditionFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symptomList = null;
    target.saveButton = null;

    // Removing the listener drops the anonymous class's reference from the view back to the
    // fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
