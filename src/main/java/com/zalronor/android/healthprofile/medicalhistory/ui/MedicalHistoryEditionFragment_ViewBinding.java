/*
 * Binds two views under the given root view to fields of a MedicalHistoryEditionFragment when it
 * is constructed. It keeps the fragment so that unbind can null those fields later; unbind may run
 * only once.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;

public class MedicalHistoryEditionFragment_ViewBinding implements Unbinder {
  private MedicalHistoryEditionFragment target;

  public MedicalHistoryEditionFragment_ViewBinding(MedicalHistoryEditionFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.medicalHistoryEditionList = Utils.findRequiredViewAsType(source, R.id.cancer_medical_history_edition_list, "field 'medicalHistoryEditionList'", LinearListView.class);
    target.validate = Utils.findRequiredViewAsType(source, R.id.medical_history_edition_validate, "field 'validate'", Button.class);
  }

  @Override
  public void unbind() {
    MedicalHistoryEditionFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalHistoryEditionList = null;
    target.validate = null;
  }
}
