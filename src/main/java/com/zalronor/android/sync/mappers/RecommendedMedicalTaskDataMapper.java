/*
 * Rebuilds a RecommendedMedicalTaskData from a sync log item. Every field except the identifier
 * comes from the JSON payload, and the identifier comes from the sync item.
 */
package com.zalronor.android.sync.mappers;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import javax.inject.Inject;

public class RecommendedMedicalTaskDataMapper {

    @Inject
    public RecommendedMedicalTaskDataMapper() {
    }

    public RecommendedMedicalTaskData map(SyncLogItemData syncLogItemData){
        RecommendedMedicalTaskData data = ZalronorNetUtils.getZalronorGson().fromJson(syncLogItemData.getData(), RecommendedMedicalTaskData.class);
        // Unlike the other mappers, no event time is parsed. The creation, expiration and
        // completion dates are carried over from the payload unchanged.
        return new RecommendedMedicalTaskData(syncLogItemData.getUuid(), data.getTaskCode(), data.getPurpose(), data.getSeverity(), data.getCreationDate(), data.getExpirationDate(), data.getCompletionDate(), data.getLinkedItem(), data.getParentUuid(), data.getNotConcerned());
    }
}
