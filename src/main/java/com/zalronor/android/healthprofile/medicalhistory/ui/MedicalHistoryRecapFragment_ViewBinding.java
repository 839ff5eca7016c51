/*
 * Binds the fragment's eleven view fields to views found under a given root, and clears them
 * again. The constructor looks up each id in source, checks its type and stores it on the target;
 * unbind nulls every field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;

public class MedicalHistoryRecapFragment_ViewBinding implements Unbinder {
  private MedicalHistoryRecapFragment target;

  public MedicalHistoryRecapFragment_ViewBinding(MedicalHistoryRecapFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.medical_history_background, "field 'backgroundImage'", ImageView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.history_no_data, "field 'noDataView'", ViewGroup.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.history_edit, "field 'editButton'", FloatingActionButton.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.history_edit_menu, "field 'editMenu'", FloatingActionMenu.class);
    target.editMenuContainer = Utils.findRequiredViewAsType(source, R.id.history_edit_menu_container, "field 'editMenuContainer'", ScrollView.class);
    target.oneselfButton = Utils.findRequiredViewAsType(source, R.id.history_oneself_edit, "field 'oneselfButton'", FloatingActionButton.class);
    target.fatherButton = Utils.findRequiredViewAsType(source, R.id.history_father_edit, "field 'fatherButton'", FloatingActionButton.class);
    target.motherButton = Utils.findRequiredViewAsType(source, R.id.history_mother_edit, "field 'motherButton'", FloatingActionButton.class);
    target.brotherButton = Utils.findRequiredViewAsType(source, R.id.history_brother_edit, "field 'brotherButton'", FloatingActionButton.class);
    target.sisterButton = Utils.findRequiredViewAsType(source, R.id.history_sister_edit, "field 'sisterButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, marking the bindings cleared
    // before the fragment's fields are reset, so a repeat call hits the check above.
    MedicalHistoryRecapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, so its methods that use them, such as
    // closeFloatingActionMenu, must not run until views are bound again.
    target.backgroundImage = null;
    target.historyList = null;
    target.noDataView = null;
    target.editButton = null;
    target.editMenu = null;
    target.editMenuContainer = null;
    target.oneselfButton = null;
    target.fatherButton = null;
    target.motherButton = null;
    target.brotherButton = null;
    target.sisterButton = null;
  }
}
