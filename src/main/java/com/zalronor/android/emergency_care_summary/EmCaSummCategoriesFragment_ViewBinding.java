/*
 * Binds the fragment's list and save button from the given root view and clears both in unbind.
 * Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.zalronor.android.emergency_care_summary;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;

public class EmCaSummCategoriesFragment_ViewBinding implements Unbinder {
  private EmCaSummCategoriesFragment target;

  public EmCaSummCategoriesFragment_ViewBinding(EmCaSummCategoriesFragment target, View source) {
    this.target = target;

    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.emergency_categories_list, "field 'categoriesList'", LinearListView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.emergency_categories_save, "field 'save'", Button.class);
  }

  @Override
  public void unbind() {
    EmCaSummCategoriesFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesList = null;
    target.save = null;
  }
}
