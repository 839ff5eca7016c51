/*
 * Turns one sync log item into a StepsData by reading the integer fields "steps", "dep" and "deq"
 * from the payload. The identifier, UTC event time and source are taken from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.json.JsonUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class StepsDataMapper {

    @Inject
    public StepsDataMapper() {
    }

    public StepsData map(SyncLogItemData syncLogItemData){
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        // The payload is read field by field rather than deserialized, and the sync item's source
        // is passed along, which no other mapper here does.
        return new StepsData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), JsonUtils.optInt(syncLogItemData.getData(), "steps"),
                JsonUtils.optInt(syncLogItemData.getData(), "dep"), JsonUtils.optInt(syncLogItemData.getData(), "deq"), syncLogItemData.getSource());
    }
}
