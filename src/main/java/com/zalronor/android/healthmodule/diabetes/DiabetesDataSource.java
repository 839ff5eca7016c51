/*
 * Contract for a source of a user's diabetes information: the current user and connection data,
 * diabetes and biology measurement lists (glucose also in milligrams, plus glycated Hb), a
 * three-year window in two overloads, and UI queries such as the add-button flag and selected note
 * tags.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface DiabetesDataSource {
    UserData getCurrentUser();

    UserConnectionData getUserConnectionData();

    List<DiabetesData> getLast3YearsOfData();

    List<BiologyData> getLast3YearsOfData(List<BiologyData> measures);

    void loadDiabetes();

    List<DiabetesData> getDiabetes();

    List<BiologyData> getGlucoses();

    List<BiologyData> getGlycatedHb();

    List<BiologyData> getGlucosesAsMilligrams();

    boolean displayAddButton();

    void editMedicalHistory();

    NoteTags getNoteTagsSelected();
}
