/*
 * Contract the hosting activity implements so the psyche databoard can read the current user and
 * the five measure lists it charts: perceived stress, RAND-36 mental health, PSS-14, Zung anxiety
 * and Zung depression. The databoard fragment reads only those five list getters and calls none of
 * the other members.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public interface PsycheDataSource {

    void loadPsycheData();

    boolean isPSS14TestNeeded();

    List<Pss14Data> getPss14Data();

    List<ZungAnxietyData> getZungAnxietyData();

    List<ZungDepressionData> getZungDepressionData();

    List<StressData> getStressData();

    UserData getCurrentUser();

    NoteTags getNoteTagsSelected();

    UserConnectionData getUserConnectionData();

    List<Rand36Data> getMentalHealthData();

}
