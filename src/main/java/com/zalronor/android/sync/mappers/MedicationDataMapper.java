/*
 * Turns one sync log item into a MedicationData. The SNOMED code, measure and unit come from the
 * JSON payload, while the identifier and event time come from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class MedicationDataMapper {

    @Inject
    public MedicationDataMapper() {
    }

    public MedicationData map(SyncLogItemData syncLogItemData){
        MedicationData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), MedicationData.class);
        // The string must carry milliseconds in this exact layout, or parse throws. toDateTime
        // then treats the parsed wall time as UTC rather than converting it.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        return new MedicationData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getSnomedCode(), data.getMeasure(), data.getUnit());
    }
}
