package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.m002_data_sources.Providers;

import java.io.IOException;

/**
 * A data provider is stored as its name ("WITHINGS", "FITBIT", "ZALRONOR", "JAWBONE") and read
 * whatever its case, as Providers.getEnum matches it; an unknown
 * name reads as null.
 */
public class ConnectedProvidersAdapter extends TypeAdapter<Providers> {

    @Override
    public void write(JsonWriter out, Providers value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Providers read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        for (Providers provider : Providers.values()) {
            if (provider.toString().equalsIgnoreCase(text)) {
                return provider;
            }
        }
        return null;
    }
}
