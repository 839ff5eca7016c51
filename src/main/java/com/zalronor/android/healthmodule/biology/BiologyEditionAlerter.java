/*
 * Decides whether editing a biology measure should produce an alert dialog. Only glucose measures
 * reach the dispatcher. The dispatcher is also told whether the edited measure is the user's most
 * recent glucose, which is worked out by comparing UUIDs. Any other measure gives Optional.absent.
 */
package com.zalronor.android.healthmodule.biology;

import com.google.common.base.Optional;
import com.zalronor.android.common.alert.MeasureAlertDispatcher;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

public class BiologyEditionAlerter {
  private DbBiologyTable biologyTable;
  private MeasureAlertDispatcher measureAlertDispatcher;

  @Inject
  public BiologyEditionAlerter(DbBiologyTable biologyTable, MeasureAlertDispatcher measureAlertDispatcher) {
    this.biologyTable = biologyTable;
    this.measureAlertDispatcher = measureAlertDispatcher;
  }

  public Optional<AlertFragment> check(UserData currentUser, BiologyData editedMeasure) {
    if (BiologyUtils.isGlucose(editedMeasure)) {
      BiologyData lastGlucose = biologyTable.getLastGlucose(currentUser.getId());
      // lastGlucose is null when the user has no stored glucose, and then the result is false.
      // Editing an older reading also gives false, because its UUID differs from the latest one.
      boolean isLastGlucose = lastGlucose != null && lastGlucose.getUuid().equals(editedMeasure.getUuid());
      return measureAlertDispatcher.onGlucoseUpdated(currentUser, editedMeasure, isLastGlucose);
    }
    // Non-glucose measures never raise an alert here.
    return Optional.absent();
  }
}
