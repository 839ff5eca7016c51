/*
 * Converts a UserGender to and from JSON for Gson, writing the constant's toString and reading by
 * searching every constant for one whose toString equals the text. JSON null maps to null both
 * ways, so write and read stay symmetric.
 */
package com.zalronor.android.tools.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.zalronor_user.UserGender;

import java.io.IOException;

/**
 * A UserGender is stored as its wire text ("FEMALE", "MALE"); an unknown text reads as null.
 */
public class UserGenderAdapter extends TypeAdapter<UserGender> {

    @Override
    public void write(JsonWriter out, UserGender value) throws IOException {
        // A null gender is written as a JSON null so toString is never called on it.
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public UserGender read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // The comparison is exact and case-sensitive: "FEMALE" finds the constant whose toString
        // is "FEMALE", while "female" matches none.
        for (UserGender gender : UserGender.values()) {
            if (gender.toString().equals(text)) {
                return gender;
            }
        }
        // No match yields null instead of an exception, so one unknown text leaves this field
        // empty without failing the rest of the parse.
        return null;
    }
}
