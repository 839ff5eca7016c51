/*
 * Decides whether saving a medication entry should raise an alert; MedicationEditionActivity shows
 * any returned AlertFragment and otherwise sends its result at once.
 */
package com.zalronor.android.healthmodule.medication;

import com.google.common.base.Optional;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

public class MedicationEditionAlerter {

    private DbMedicationTable medicationTable;

    @Inject
    public MedicationEditionAlerter(DbMedicationTable medicationTable){
        this.medicationTable = medicationTable;
    }

    /**
     * Returns an absent Optional for any input, which sends MedicationEditionActivity.onDataSaved
     * straight to its edited result.
     */
    public Optional<AlertFragment> check(UserData user, MedicationData editedMeasure) {
        return Optional.absent();
    }

}
