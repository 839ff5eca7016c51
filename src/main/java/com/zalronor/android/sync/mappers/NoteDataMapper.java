/*
 * Builds a NoteData from one sync log item by reading payload fields one by one instead of
 * deserializing it whole. Missing fields fall back to defaults: empty text, the OTHER tag and no
 * attachments. The event time from the sync item becomes the creation time, read as UTC.
 */
package com.zalronor.android.sync.mappers;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.json.JsonUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class NoteDataMapper {

    @Inject
    public NoteDataMapper() {
    }

    public NoteData map(SyncLogItemData syncLogItemData) {
        // Parsing happens first, so a malformed event time throws before any payload field is
        // read.
        LocalDateTime creationDateTime = LocalDateTime.parse(syncLogItemData.getEventDateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        String text = JsonUtils.optString(syncLogItemData.getData(), "textContent");
        // A missing "textContent" gives an empty string, so the note text passed on is never null.
        if (text == null) {
            text = "";
        }
        // "tags" is uppercased before lookup, so "work" and "WORK" match the same tag; a missing
        // "tags" becomes OTHER, as an unknown tag does.
        String tags = JsonUtils.optString(syncLogItemData.getData(), "tags");
        NoteTags noteTags = tags != null ? NoteTags.fromString(tags.toUpperCase()) : NoteTags.OTHER;
        // Each entry of "doc_uuids" becomes one attachment in NOTE category, keeping the array
        // order. If the array is absent, attachedFiles stays an empty list rather than null.
        JsonArray docUuids = JsonUtils.optJsonArray(syncLogItemData.getData(), "doc_uuids");
        List<AttachedFileData> attachedFiles = Lists.newArrayList();
        if (docUuids != null) {
            for (int i = 0; i < docUuids.size(); i++) {
                // The first argument is left null, and the entry at index i is read as a string.
                attachedFiles.add(new AttachedFileData(null, JsonUtils.optString(docUuids, i), DocumentCategory.NOTE));
            }
        }
        return new NoteData(syncLogItemData.getUuid(), creationDateTime.toDateTime(DateTimeZone.UTC), text, noteTags, attachedFiles);
    }

}
