/*
 * Turns one sync log item into a Pss14Data carrying a score read from the JSON payload, with the
 * identifier and the UTC event time taken from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class Pss14DataMapper {

    @Inject
    public Pss14DataMapper() {
    }

    public Pss14Data map(SyncLogItemData syncLogItemData){
        // The time is parsed before the payload is read, so a malformed time fails first.
        LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        Pss14Data data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), Pss14Data.class);
        // If getScore returns a floating value, the cast truncates toward zero, so 27.9 becomes
        // 27.
        return new Pss14Data(syncLogItemData.getUuid(), localDateTime.toDateTime(DateTimeZone.UTC), (int)data.getScore());
    }
}
