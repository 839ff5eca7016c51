/*
 * Turns a sync log item into ZungAnxietyData. The event time string is parsed as a zone-less
 * timestamp with milliseconds and read as UTC. The score comes from the JSON payload, and the uuid
 * is taken from the item as it stands.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class ZungAnxietyDataMapper {

    @Inject
    public ZungAnxietyDataMapper() {
    }

    public ZungAnxietyData map(SyncLogItemData syncLogItem) {
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItem.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        ZungAnxietyData zungData = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItem.getData(), ZungAnxietyData.class);

        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // The (int) cast drops any fractional part of the parsed score. The uuid and time come
        // from the log item, not from the payload.
        return new ZungAnxietyData(syncLogItem.getUuid(), dateTime, (int) zungData.getScore());
    }
}
