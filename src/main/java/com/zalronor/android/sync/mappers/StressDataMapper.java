/*
 * Turns one sync log item into a StressData. The stress value comes from the JSON payload, while
 * the identifier and event time come from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class StressDataMapper {

    @Inject
    public StressDataMapper() {
    }

    public StressData map(SyncLogItemData syncLogItemData){
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        // Only getStress is taken from the deserialized payload. The returned object's identifier
        // and time come from the sync item.
        StressData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), StressData.class);
        return new StressData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getStress());
    }
}
