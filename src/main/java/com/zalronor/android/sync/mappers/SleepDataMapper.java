/*
 * Turns one sync log item into a SleepData. Sleep and wake-up times, duration, quality and the
 * trouble flag come from the JSON payload, while the identifier and event time come from the sync
 * item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.sleep.SleepData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class SleepDataMapper {

    @Inject
    public SleepDataMapper() {
    }

    public SleepData map(SyncLogItemData syncLogItemData){
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        SleepData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), SleepData.class);
        // Only the event time is parsed from the sync item. The sleep and wake-up times are copied
        // from the payload exactly as it deserialized them.
        return new SleepData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getSleepDateTime(), data.getWakeUpDateTime(),
                data.getSleepTime(), data.getSleepQuality(), data.hasSleepTrouble());
    }
}
