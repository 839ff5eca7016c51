/*
 * Turns a sync log item into ZungDepressionData. Its steps are the same as for anxiety: the event
 * time is parsed with a millisecond pattern and taken as UTC, the score comes from the JSON
 * payload, and the uuid comes from the item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class ZungDepressionDataMapper {

    @Inject
    public ZungDepressionDataMapper() {
    }

    public ZungDepressionData map(SyncLogItemData syncLogItem) {
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItem.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        ZungDepressionData zungData = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItem.getData(), ZungDepressionData.class);

        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);
        // The (int) cast drops any fractional part of the payload's score. The identity and
        // timestamp come from the log item.
        return new ZungDepressionData(syncLogItem.getUuid(), dateTime, (int) zungData.getScore());
    }
}
