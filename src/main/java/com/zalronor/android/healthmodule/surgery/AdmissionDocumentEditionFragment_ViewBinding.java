/*
 * Binds and releases the fragment's document key ListView: the constructor looks the view up by id
 * inside the given root view and stores it on the target, and unbind() clears it again.
 */
package com.zalronor.android.healthmodule.surgery;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AdmissionDocumentEditionFragment_ViewBinding implements Unbinder {
  private AdmissionDocumentEditionFragment target;

  public AdmissionDocumentEditionFragment_ViewBinding(AdmissionDocumentEditionFragment target,
      View source) {
    this.target = target;

    target.documentKeyList = Utils.findRequiredViewAsType(source, R.id.document_key_list, "field 'documentKeyList'", ListView.class);
  }

  @Override
  public void unbind() {
    AdmissionDocumentEditionFragment target = this.target;
    // unbind() may run only once; target is set to null just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentKeyList = null;
  }
}
