package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.measure.stress.StressScale;

import java.io.IOException;

/**
 * A StressScale is stored as its level number, 0 (very low) to 4 (very high), the value it
 * was built with, which equals its ordinal.
 */
public class StressScaleAdapter extends TypeAdapter<StressScale> {

    @Override
    public void write(JsonWriter out, StressScale value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.ordinal());
        }
    }

    @Override
    public StressScale read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return StressScale.fromInt(in.nextInt());
    }
}
