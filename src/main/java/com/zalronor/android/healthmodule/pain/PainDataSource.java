/*
 * Contract for an object that holds and loads pain records. It provides the anatomic reference
 * data, the current user, the full record list, the latest record, daily, weekly and monthly
 * slices, and the latest record for a SNOMED code. loadPainDatas refreshes the list that
 * getPainDatas returns.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;

/**
 * This Interface represents an Object that actually hold, provide and can load pain data.
 */
public interface PainDataSource {

    AnatomicAreas getAnatomicAreas();

    UserData getCurrentUser();

    PainData getLastPainData();

    List<PainData> getPainDatas();

    void loadPainDatas();

    List<PainData> getDailyPainDatas(DateTime dateTime);

    List<PainData> getWeeklyPainDatas(DateTime dateTime);

    List<PainData>  getMonthlyPainDatas(DateTime dateTime);

    PainData getMostRecentPain(String snomedCode);
}
