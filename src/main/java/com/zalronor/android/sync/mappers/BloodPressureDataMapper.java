/*
 * Turns one sync log item into a BloodPressureData. The systolic and diastolic values come from
 * the JSON payload, while the identifier and event time come from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class BloodPressureDataMapper {

    @Inject
    public BloodPressureDataMapper() {
    }

    public BloodPressureData map(SyncLogItemData syncLogItemData){
        // Deserializing the payload as a full BloodPressureData is only a way to read the two
        // pressures. Its own identifier and time are not carried over.
        BloodPressureData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), BloodPressureData.class);
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        // The wall time is read as UTC without any shift, so 08:30:00.000 in the sync item stays
        // 08:30 UTC.
        return new BloodPressureData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getSystolicPressure(), data.getDiastolicPressure());
    }
}
