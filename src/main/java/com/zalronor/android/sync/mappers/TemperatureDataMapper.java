/*
 * Turns one sync log item into a TemperatureData. The SNOMED code, Celsius temperature and
 * symptoms come from the JSON payload, while the UUID and event time come from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class TemperatureDataMapper {

    @Inject
    public TemperatureDataMapper() {
    }

    public TemperatureData map(SyncLogItemData syncLogItemData){
        TemperatureData item = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), TemperatureData.class);
        // The pattern requires milliseconds, and the parsed wall time is pinned to UTC with no
        // offset applied.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // UUID.fromString throws IllegalArgumentException when the identifier is not in standard
        // UUID form. The leading argument is always 0L here.
        return new TemperatureData(0L, UUID.fromString(syncLogItemData.getUuid()), item.getSnomedCode(), dateTime, item.getCelsiusTemperature(), item.getSymptoms());
    }
}
