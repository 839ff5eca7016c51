package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;

/**
 * A LocalDate (a birth date) is stored as "yyyy-MM-dd"; a date read with a time part keeps only
 * its date.
 */
public class JodaLocalDateAdapter extends TypeAdapter<LocalDate> {

    @Override
    public void write(JsonWriter out, LocalDate value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public LocalDate read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The date is taken in the offset the text gives, so midnight UTC stays on its own day.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(in.nextString())
                .toLocalDate();
    }
}
