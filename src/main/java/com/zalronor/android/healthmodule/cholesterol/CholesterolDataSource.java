/*
 * Contract for the cholesterol module's data. It returns the recent LDL, HDL, total cholesterol
 * and triglyceride measurements, the current user and connection data, and the selected note tags.
 * It also loads biology data and saves advisor results, which arrive as a single string.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface CholesterolDataSource {
    List<BiologyData> getCholesterolForLastDaysWithData(int numberOfDays);

    List<BiologyData> getLastTotalCholesterolMeasures();

    List<BiologyData> getLastLdlMeasures();

    List<BiologyData> getLastHdlMeasures();

    List<BiologyData> getLastTriglyceridesMeasures();

    UserData getCurrentUser();

    List<CholesterolData> getLastCholesterolMeasures();

    List<BiologyData> getRecentLdlData();

    UserConnectionData getUserConnectionData();

    void loadBiologyData();

    void onSaveAdvisorResults(String recommendationTypesStr);

    NoteTags getNoteTagsSelected();
}
