/*
 * Symptomatic record whose single value is a transport string, kept in its own field and reported
 * as the only symptom. getSymptoms builds a one-element list from that field, so the parent's
 * hasSymptom and getSymptomsAsJson see the transport and not the parent's list, which both
 * constructors leave null.
 */
package com.zalronor.android.measure.symptomatic;

import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Class for the Measure data of the Symptomatic Measure type "HomeTransport"
 */
public class HomeTransportationData extends SymptomaticData implements Parcelable{

    public static final String PROPERTY_TRANSPORT = "transport";

    @Expose
    @SerializedName(PROPERTY_TRANSPORT)
    private final String transport;

    public HomeTransportationData(UUID uuid, String snomedCode, DateTime date, String transport) {
        super(0L, uuid, snomedCode, date, null, null);
        this.transport = transport;
    }

    public HomeTransportationData(DateTime date, String transport) {
        super("CT-710351004", date, null, null);
        this.transport = transport;
    }

    @Override
    public List<String> getSymptoms() {
        // A null transport still gives a list, holding one null element.
        return Lists.newArrayList(transport);
    }

    public String getTransport() {
        return transport;
    }
}
