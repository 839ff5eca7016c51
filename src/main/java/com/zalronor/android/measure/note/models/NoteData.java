/*
 * Holds one note in memory: a uuid, an optional local id, a date, text, a NoteTags tag and its
 * attached files. toJson and getDocUuidListToJson turn it into JSON objects keyed by the PROPERTY_
 * names. setDocUuidListFromJson rebuilds the attachment list from such JSON and points each file
 * at the NOTE category directory. The two comparator factories order notes by date, oldest or
 * newest first, and NotesListFragment sorts with byDateDesc before display.
 */
package com.zalronor.android.measure.note.models;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.json.JsonUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class NoteData {

	public static final String PROPERTY_DOC_UUIDS = "doc_uuids";
	public static final String PROPERTY_NOTE_TYPE = "noteType";
	public static final String PROPERTY_TEXT_CONTENT = "textContent";
	public static final String PROPERTY_TAGS = "tags";

	private int id;
	private String uuid;
	private DateTime date;
	private String noteText;
	private NoteTags noteTags;
	private List<AttachedFileData> noteAattachedFiles;

	/**
	 * Only this constructor generates a random uuid. The others take the uuid as given and store
	 * the other values as passed, with id 0 unless supplied.
	 */
	public NoteData() {
		uuid = UUID.randomUUID().toString();
	}

	public NoteData(final String uuid, final DateTime date, final String txt,
	    final NoteTags tag, final List<AttachedFileData> attached) {
		this.uuid = uuid;
		this.date = date;
		noteText = txt;
		noteTags = tag;
		noteAattachedFiles = attached;
	}

	public NoteData(final int id, final String UUID, final DateTime date, final String txt,
	    final NoteTags tag, final List<AttachedFileData> attached) {
		this.id = id;
		this.date = date;
		uuid = UUID;
		noteText = txt;
		noteTags = tag;
		noteAattachedFiles = attached;
	}

	/**
	 * Needs a non-null tag and attachment list, or it throws a NullPointerException. For
	 * attachments with uuids a and b, the result holds the tag's JSON string, the text, noteType 0
	 * and doc_uuids [a, b].
	 */
	public JsonObject toJson() {
		final JsonObject json = new JsonObject();
		json.addProperty(PROPERTY_TAGS, noteTags.toJsonString());
		json.addProperty(PROPERTY_TEXT_CONTENT, noteText);
		json.addProperty(PROPERTY_NOTE_TYPE, 0);

		final JsonArray array = new JsonArray();
		for (AttachedFileData data : noteAattachedFiles) {
			array.add(new JsonPrimitive(data.getUuid()));
		}
		json.add(PROPERTY_DOC_UUIDS, array);

		return json;
	}

	/**
	 * Produces only the doc_uuids part of toJson, e.g. {doc_uuids: [a, b]} for attachments a and
	 * b.
	 */
	public JsonObject getDocUuidListToJson() {
		final JsonObject json = new JsonObject();

		final JsonArray array = new JsonArray();
		for (AttachedFileData data : noteAattachedFiles) {
			array.add(new JsonPrimitive(data.getUuid()));
		}
		json.add(PROPERTY_DOC_UUIDS, array);

		return json;
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public DateTime getDate() {
		return date;
	}

	public void setDate(final DateTime date) {
		this.date = date;
	}

	public String getText() {
		return noteText;
	}

	public void setText(final String txt) {
		noteText = txt;
	}

	public NoteTags getTag() {
		return noteTags;
	}

	public void setTag(final NoteTags tag) {
		noteTags = tag;
	}

	public List<AttachedFileData> getAttachedFiles() {
		return noteAattachedFiles;
	}

	/**
	 * json is trimmed before parsing, so surrounding whitespace is tolerated. When optJsonArray
	 * yields null, the attachment list is left untouched. Otherwise the list is rebuilt, and
	 * clearing an existing list also changes any list a caller got from getAttachedFiles.
	 */
	public void setDocUuidListFromJson(final Context context, final String json) {
		final Gson gson = ZalronorNetUtils.getZalronorGson();
		final JsonObject object = gson.fromJson(json.trim(), JsonObject.class);

		final JsonArray jarray = JsonUtils.optJsonArray(object, PROPERTY_DOC_UUIDS);
		if (jarray != null) {
			if (noteAattachedFiles == null) {
				noteAattachedFiles = Lists.newArrayList();
			} else {
				noteAattachedFiles.clear();
			}

			final File localDirectory = Tools.getZalronorDirectory(context, DocumentCategory.NOTE);
			for (int n = 0; n < jarray.size(); n++) {
				String path = "";
				// If the NOTE directory is unavailable, the path is left empty but the uuid is
				// still recorded.
				if (localDirectory != null) {
					final File file = new File(localDirectory, jarray.get(n).getAsString() + ".jpg");
					path = file.getAbsolutePath();
				}
				noteAattachedFiles.add(new AttachedFileData(path, jarray.get(n).getAsString(), DocumentCategory.NOTE));
			}
		}
	}

	public void setAttachedFiles(final List<AttachedFileData> list) {
		noteAattachedFiles = list;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(final String UUID) {
		uuid = UUID;
	}

	/**
	 * Oldest first: for notes dated t1 earlier than t2, compare(t2 note, t1 note) is positive. A
	 * dated note against an undated one returns 1, and two undated notes tie.
	 */
	public static Comparator<NoteData> byDate() {
		return new Comparator<NoteData>() {
			@Override
			public int compare(NoteData arg0, NoteData arg1) {
				DateTime d0 = arg0.getDate();
				DateTime d1 = arg1.getDate();
				// Notes without a date are ordered before all dated notes.
				if (d0 != null && d1 != null) {
					return d0.compareTo(d1);
				}
				if (d0 != null) {
					return 1;
				}
				return d1 != null ? -1 : 0;
			}
		};
	}

	/**
	 * Reverses byDate for dated notes by comparing d1 against d0. For notes dated t1 earlier than
	 * t2 plus one undated note, sorting gives t2, then t1, then the undated note.
	 */
	public static Comparator<NoteData> byDateDesc() {
		return new Comparator<NoteData>() {
			@Override
			public int compare(NoteData arg0, NoteData arg1) {
				DateTime d0 = arg0.getDate();
				DateTime d1 = arg1.getDate();
				if (d0 != null && d1 != null) {
					return d1.compareTo(d0);
				}
				// Notes without a date are ordered after all dated notes.
				if (d0 != null) {
					return -1;
				}
				return d1 != null ? 1 : 0;
			}
		};
	}

	@Override
	public String toString() {
		return "";
	}
}
