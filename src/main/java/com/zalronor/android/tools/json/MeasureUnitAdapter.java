/*
 * Converts a MeasureUnit to and from JSON for Gson, writing the unit's getName text and reading it
 * back through MeasureUnit.fromName, with a JSON null passed through unchanged both ways.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.measure.MeasureUnit;

import java.io.IOException;

/**
 * A MeasureUnit is stored as its wire name ("mg_dl", "G_l"...); an unknown name reads as null.
 */
public class MeasureUnitAdapter extends TypeAdapter<MeasureUnit> {

    @Override
    public void write(JsonWriter out, MeasureUnit value) throws IOException {
        // A null unit becomes a JSON null, so getName is never called on null.
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getName());
        }
    }

    @Override
    public MeasureUnit read(JsonReader in) throws IOException {
        // Peeking first matters because nextString throws on a NULL token, so the null is consumed
        // with nextNull and returned as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Whatever fromName returns for the text, including for a name it does not match, is
        // returned as is.
        return MeasureUnit.fromName(in.nextString());
    }
}
