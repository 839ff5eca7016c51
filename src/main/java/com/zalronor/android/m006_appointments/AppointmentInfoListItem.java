/*
 * A searchable list row that pairs an appointment type with a practitioner name. The search words
 * go to SearchItem, but equality and hashing use only the practitioner and the type. Two items
 * with different words but the same pair therefore compare equal and hash alike.
 */
package com.zalronor.android.m006_appointments;

import com.google.common.base.Objects;
import com.zalronor.android.common.search.SearchItem;
import com.zalronor.android.m006_appointments.model.AppointmentType;

public class AppointmentInfoListItem extends SearchItem implements AppointmentListItem {
    public final AppointmentType type;
    public final String practitioner;


    public AppointmentInfoListItem(AppointmentType type, String practitioner, String[] words) {
        super(words);

        this.type = type;
        this.practitioner = practitioner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppointmentInfoListItem that = (AppointmentInfoListItem) o;


        // Equal only when both the practitioner and the type match; Objects.equal treats two nulls
        // as equal.
        return !Objects.equal(practitioner, that.practitioner) || !Objects.equal(type, that.type) ? false : true;

    }

    @Override
    public boolean shouldBeIgnored() {
        // An item whose practitioner is null or empty is flagged to be skipped.
        return practitioner == null || practitioner.equals("");
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(practitioner, type);
    }

    @Override
    public String toString() {
        return "AppointmentInfoListItem{" +
                "practitioner='" + practitioner + '\'' +
                ", type=" + type +
                '}';
    }
}
