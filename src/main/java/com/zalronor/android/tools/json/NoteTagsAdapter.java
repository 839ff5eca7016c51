/*
 * Stores NoteTags in Gson as a single JSON string produced by toJsonString and rebuilt with
 * NoteTags.fromString. JSON null maps to a null field in both directions.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.measure.note.models.NoteTags;

import java.io.IOException;

public class NoteTagsAdapter extends TypeAdapter<NoteTags> {

    @Override
    public void write(JsonWriter out, NoteTags value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toJsonString());
        }
    }

    @Override
    public NoteTags read(JsonReader in) throws IOException {
        // The null token must be consumed before returning, or the reader would stay on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        return NoteTags.fromString(value);
    }
}
