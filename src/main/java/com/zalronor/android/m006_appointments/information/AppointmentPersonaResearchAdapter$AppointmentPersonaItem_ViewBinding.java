/*
 * Binds the text view of an AppointmentPersonaItem from its inflated row and clears it on unbind.
 * The constructor finds R.id.appointment_persona_item_text in the source view and assigns it to
 * the target; unbind then drops both references.
 */
package com.zalronor.android.m006_appointments.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public final class AppointmentPersonaResearchAdapter$AppointmentPersonaItem_ViewBinding implements Unbinder {
    private AppointmentPersonaResearchAdapter.AppointmentPersonaItem target;

    public AppointmentPersonaResearchAdapter$AppointmentPersonaItem_ViewBinding(AppointmentPersonaResearchAdapter.AppointmentPersonaItem target,
            View source) {
        this.target = target;
        target.appointmentPersonaText = Utils.findRequiredViewAsType(source, R.id.appointment_persona_item_text,
                "field 'appointmentPersonaText'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointmentPersonaResearchAdapter.AppointmentPersonaItem target = this.target;
        // A second unbind call fails here, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.appointmentPersonaText = null;
    }
}
