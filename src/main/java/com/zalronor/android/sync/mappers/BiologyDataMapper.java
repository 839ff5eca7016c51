/*
 * Turns one sync log item into a BiologyData. The JSON payload supplies the SNOMED code and the
 * measure, while the identifier and event time come from the sync item itself.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class BiologyDataMapper {

    @Inject
    public BiologyDataMapper() {
    }

    public BiologyData map(SyncLogItemData syncLogItemData){
        // The payload is deserialized only to read its code and measure. Any identifier or time it
        // holds is replaced below.
        BiologyData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), BiologyData.class);
        // The event time must match this pattern exactly, milliseconds included, or parse throws
        // IllegalArgumentException.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        return new BiologyData(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), data.getSnomedCode(), data.getMeasure());
    }
}
