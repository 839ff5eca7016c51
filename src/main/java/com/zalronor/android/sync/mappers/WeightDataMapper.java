/*
 * Turns a sync log item into WeightData. Weight, IMC and IMG come from the item's JSON payload.
 * The uuid string is passed through unchanged. The event time string is parsed with a fixed
 * millisecond pattern and read as UTC.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class WeightDataMapper {

    @Inject
    public WeightDataMapper() {
    }

    public WeightData map(SyncLogItemData syncLogItem) {
        WeightData weightData = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItem.getData(), WeightData.class);
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItem.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));

        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // The uuid and time from the log item replace any such values the JSON payload carried.
        // Only the three measures are taken from the payload.
        return new WeightData(syncLogItem.getUuid(), dateTime, weightData.getWeight(), weightData.getIMC(), weightData.getIMG());
    }
}
