/*
 * Expands one pain sync log item into a PainDeclaration holding one PainData per entry of the
 * payload's "points" array. Every entry shares the sync item's identifier as its source and the
 * same event time, read as UTC. Only snomed and level differ from one point to the next.
 */
package com.zalronor.android.sync.mappers;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class PainDataMapper {

    @Inject
    public PainDataMapper() {
    }

    public PainDeclaration map(SyncLogItemData syncLogItemData){
        String source = syncLogItemData.getUuid();
        List<PainData> measures = Lists.newArrayList();
        // Gson binds each element of "points" to a PainPayload, in array order.
        PainPayload[] measuresPayloads = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData().getAsJsonArray("points"), PainPayload[].class);
        org.joda.time.LocalDateTime localDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        DateTime dateTime = localDateTime.toDateTime(DateTimeZone.UTC);

        // With three points, three PainData are built with equal source and time, in the order
        // given.
        for (PainPayload payload : measuresPayloads) {
            measures.add(new PainData(source, dateTime, payload.snomed, payload.level ));
        }

        return new PainDeclaration(measures);
    }


    private static class PainPayload {
        @SerializedName("snomed")
        @Expose
        public String snomed;
        @SerializedName("level")
        @Expose
        public int level;
    }
}
