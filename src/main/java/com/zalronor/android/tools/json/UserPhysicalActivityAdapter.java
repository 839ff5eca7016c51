/*
 * Converts a UserPhysicalActivity to and from JSON for Gson, writing its getValue string and
 * reading the string back through UserPhysicalActivity.get, with JSON null mapped to null both
 * ways.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import java.io.IOException;

/**
 * A UserPhysicalActivity is stored as its value string; an unknown value reads as null.
 */
public class UserPhysicalActivityAdapter extends TypeAdapter<UserPhysicalActivity> {

    @Override
    public void write(JsonWriter out, UserPhysicalActivity value) throws IOException {
        // A null activity becomes a JSON null, so getValue is never called on null.
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getValue());
        }
    }

    @Override
    public UserPhysicalActivity read(JsonReader in) throws IOException {
        // Checking for NULL first matters because nextString throws on a NULL token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The result of get for the read string is returned unchanged.
        return UserPhysicalActivity.get(in.nextString());
    }
}
