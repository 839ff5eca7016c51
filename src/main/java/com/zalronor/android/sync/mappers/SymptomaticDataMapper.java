/*
 * Turns one sync log item into a SymptomaticData. The SNOMED code, symptoms and linked item come
 * from the JSON payload, while the UUID and event time come from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class SymptomaticDataMapper {

    @Inject
    public SymptomaticDataMapper() {
    }

    public SymptomaticData map(SyncLogItemData syncLogItemData){
        SymptomaticData item = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), SymptomaticData.class);
        // The pattern requires milliseconds, and the parsed wall time is pinned to UTC with no
        // offset applied.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        DateTime eventDateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // UUID.fromString throws IllegalArgumentException when the sync item's identifier is not
        // in standard UUID form. The leading argument is always 0L here.
        return new SymptomaticData(0L, UUID.fromString(syncLogItemData.getUuid()), item.getSnomedCode(), eventDateTime, item.getSymptoms(), item.getLinkedItem());
    }
}
