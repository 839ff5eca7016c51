/*
 * Both directions pass null through as JSON null and otherwise move the value into UTC, keeping
 * its instant.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.io.IOException;

/**
 * The backend's form of a DateTime: ISO 8601 text in UTC ("2024-03-01T07:30:00.000Z"), read
 * back as a UTC DateTime.
 */
public class JodaDateTimeUTCAdapter extends TypeAdapter<DateTime> {

    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Example: 08:30 at +01:00 is written as "...07:30:00.000Z".
            out.value(value.toDateTime(DateTimeZone.UTC).toString());
        }
    }

    @Override
    public DateTime read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Text with an offset reads as the same instant in UTC: "...08:30:00.000+01:00" gives
        // 07:30 UTC.
        return new DateTime(in.nextString(), DateTimeZone.UTC);
    }
}
