/*
 * Turns one sync log item into a Rand36Data. The score comes from the JSON payload, while the
 * identifier, the UTC event time and the survey type are all derived from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class Rand36DataMapper {

    @Inject
    public Rand36DataMapper() {
    }

    public Rand36Data map(SyncLogItemData syncLogItemData){
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        Rand36Data data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), Rand36Data.class);
        // The survey type is computed from the whole sync item, not from the deserialized payload,
        // so the payload alone cannot set it.
        return new Rand36Data(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getScore(), SurveyType.fromRand36SyncLogItem(syncLogItemData));
    }
}
