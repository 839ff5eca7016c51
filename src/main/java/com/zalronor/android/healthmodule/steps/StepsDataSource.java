/*
 * Contract through which the steps screens read the user's steps, current user, default provider,
 * connection data and note tag. It also lets them trigger a reload and open the medical history
 * editor or the cholesterol, weight and blood pressure modules. StepsModuleActivity implements it,
 * and getSteps returns its cached list.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface StepsDataSource {

    List<StepsData> getSteps();

    UserData getCurrentUser();

    Providers getDefaultProvider();

    void loadSteps();

    UserConnectionData getUserConnectionData();

    NoteTags getNoteTagsSelected();

    void editMedicalHistory();

    void callCholesterolModule();

    void callWeightModule();

    void callBloodPressureModule();
}
