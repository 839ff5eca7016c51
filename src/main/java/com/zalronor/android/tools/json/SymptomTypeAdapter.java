/*
 * Writes a Symptom as its snomedCode string and reads it back through Symptom.fromSnomed.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.healthmodule.symptom.Symptom;

import java.io.IOException;

public class SymptomTypeAdapter extends TypeAdapter<Symptom> {
    @Override
    public void write(JsonWriter out, Symptom value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.snomedCode);
        }
    }

    @Override
    public Symptom read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // orNull makes an unrecognized code read as null instead of a Symptom.
        return Symptom.fromSnomed(in.nextString()).orNull();
    }
}
