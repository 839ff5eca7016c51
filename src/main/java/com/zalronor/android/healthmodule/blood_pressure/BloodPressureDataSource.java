/*
 * Contract for the source of a blood pressure screen's data. It loads and returns the
 * measurements, and gives access to the current user, the selected note tags and connection data.
 * It also exposes an action to edit the medical history.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface BloodPressureDataSource {

    void loadBloodPressure();

    List<BloodPressureData> getBloodPressures();

    UserData getCurrentUser();

    void editMedicalHistory();

    NoteTags getNoteTagsSelected();

    UserConnectionData getUserConnectionData();
}
