/*
 * Turns one sync log item into a TreatmentChangeData. The item's JSON payload gives the snomed
 * code and the change. The item's uuid string is parsed into a UUID, and its zone-less event time
 * string is read as UTC.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.symptomatic.TreatmentChangeData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class TreatmentChangeDataMapper {

    @Inject
    public TreatmentChangeDataMapper() {
    }

    public TreatmentChangeData map(SyncLogItemData syncLogItem) {
        TreatmentChangeData treatmentChangeLogData = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItem.getData(), TreatmentChangeData.class);
        // The pattern needs exactly this form, for example "2021-03-04 08:15:00.250", and any
        // other form makes parse throw. The value holds no zone, so the next step reads it as UTC
        // wall time.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItem.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));

        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // Only the snomed code and the change come from the payload. Identity and time come from
        // the log item itself.
        return new TreatmentChangeData(UUID.fromString(syncLogItem.getUuid()), treatmentChangeLogData.getSnomedCode(), dateTime, treatmentChangeLogData.getChange());
    }
}
