/*
 * Interface through which survey screens request a data load and then read back the scores, the
 * latest score and the user, connection, note-tag and advisor context that goes with them.
 */
package com.zalronor.android.healthmodule.survey;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface SurveyDataSource {

	void loadSurveyData();

	List<SurveyScoreData> getSurveyData();

	SurveyScoreData getLastSurveyData();

	UserData getCurrentUser();

	UserConnectionData getUserConnectionData();

	NoteTags getNoteTagsSelected();

	String getSurveyAdvisor();

}
