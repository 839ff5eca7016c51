/*
 * Marks the end of a section in the appointment list with a label given as a string resource id.
 * It is never ignored and never matches a search, and two footers are equal exactly when their
 * resource ids are equal.
 */
package com.zalronor.android.m006_appointments.preparation;

import com.google.common.base.Objects;
import com.zalronor.android.m006_appointments.AppointmentListItem;

public class AppointmentSectionFooter implements AppointmentListItem {

    /**
     * Also serves as the footer's identity: the selection screen switches on this id to decide
     * which section to toggle.
     */
    public final int footerResId;

    public AppointmentSectionFooter(int footerResId) {
        this.footerResId = footerResId;

    }

    @Override
    public boolean shouldBeIgnored() {
        return false;
    }

    @Override
    public boolean contains(String[] searchWords) {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppointmentSectionFooter that = (AppointmentSectionFooter) o;
        return footerResId == that.footerResId;
    }

    @Override
    public int hashCode() {
        // Hashes only the resource id, matching equals.
        return Objects.hashCode(footerResId);
    }
}
