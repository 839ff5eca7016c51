package com.zalronor.android.tools.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;

// Dates and enums travel to the backend and the local tables as JSON through these adapters, so
// what they write must read back as the same value.
public class GsonAdaptersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(LocalDate.class, new JodaLocalDateAdapter())
            .registerTypeAdapter(DateTime.class, new JodaDateTimeAdapter())
            .create();

    private final Gson utcGson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new JodaDateTimeUTCAdapter())
            .create();

    @Test
    public void datesRoundTripAndNullsStayNull() {
        DateTime measured = new DateTime(2024, 3, 1, 8, 30, DateTimeZone.forOffsetHours(1));
        DateTime read = gson.fromJson(gson.toJson(measured), DateTime.class);
        assertEquals(measured.getMillis(), read.getMillis());

        LocalDate birthDate = new LocalDate(1980, 2, 29);
        assertEquals("\"1980-02-29\"", gson.toJson(birthDate));
        assertEquals(birthDate, gson.fromJson(gson.toJson(birthDate), LocalDate.class));
        // A birth date sent with a time part keeps its date.
        assertEquals(birthDate, gson.fromJson("\"1980-02-29T00:00:00.000Z\"", LocalDate.class));

        assertNull(gson.fromJson("null", DateTime.class));
    }

    @Test
    public void backendDatesAreWrittenAndReadInUtc() {
        DateTime measured = new DateTime(2024, 3, 1, 8, 30, DateTimeZone.forOffsetHours(1));
        String json = utcGson.toJson(measured);
        assertEquals("\"2024-03-01T07:30:00.000Z\"", json);
        DateTime read = utcGson.fromJson(json, DateTime.class);
        assertEquals(DateTimeZone.UTC, read.getZone());
        assertEquals(measured.getMillis(), read.getMillis());
    }

    @Test
    public void userEnumsUseTheirWireNames() {
        Gson plain = new Gson();
        assertEquals("\"FEMALE\"", plain.toJson(UserGender.FEMALE));
        assertEquals(UserGender.MALE, plain.fromJson("\"MALE\"", UserGender.class));
        assertEquals("\"SPORTY\"", plain.toJson(UserPhysicalActivity.SPORTY));
        assertEquals(UserPhysicalActivity.SEDENTARY, plain.fromJson("\"SEDENTARY\"", UserPhysicalActivity.class));
        // An unknown value reads as no value rather than failing the whole payload.
        assertNull(plain.fromJson("\"OTHER\"", UserGender.class));
    }
}
