/*
 * Shows appointment search results as a grouped list: each group key is drawn as a header row, and
 * each element is drawn either as an appointment row or as a footer row with a "more/less" style
 * label. Both element kinds share one item layout that holds an appointment container and a
 * more-results text, and bindElement switches which of the two is visible. Because rows are
 * recycled, each branch sets visibility on both parts so a row reused from the other kind shows
 * correctly.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter;
import com.zalronor.android.m006_appointments.AppointmentInfoListItem;
import com.zalronor.android.m006_appointments.AppointmentListItem;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

import org.apache.commons.lang3.StringUtils;

class AppointmentSearchAdapter extends GroupedElementsArrayAdapter<String, AppointmentListItem> {

    public AppointmentSearchAdapter(Context context, Map<String, Collection<AppointmentListItem>> appointmentSearchList) {
        // The pair gives the header layout first and the element layout second.
        super(context,
                new Pair<>(R.layout.view_separated_list_header,
                        R.layout.view_appointment_item), appointmentSearchList);
    }

    @Override
    public void bindGroup(String group, int groupPosition, View convertView) {
        // The header layout must contain a TextView with id text; the group key is shown as-is.
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(group);
    }

    @Override
    public void bindElement(AppointmentListItem item, int position, View convertView) {
        if (item instanceof AppointmentInfoListItem) {
            AppointmentInfoListItem appointmentInfo = (AppointmentInfoListItem) item;
            // Showing the container and hiding the footer text here undoes the state left by a
            // recycled footer row.
            convertView.findViewById(R.id.appointment_item_container).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.appointment_item_more_results).setVisibility(View.GONE);

            TextView practitioner = convertView.findViewById(R.id.appointment_item_practitioner);
            // isBlank treats null, empty and whitespace-only names alike, hiding the practitioner
            // line so no blank gap remains.
            if (!StringUtils.isBlank(appointmentInfo.practitioner)) {
                practitioner.setText(appointmentInfo.practitioner);
                practitioner.setVisibility(View.VISIBLE);
            } else {
                practitioner.setVisibility(View.GONE);
            }

            TextView type = convertView.findViewById(R.id.appointment_item_type);
            // Title and category both come from the item's type; type is dereferenced without a
            // check, so it must be set.
            type.setText(appointmentInfo.type.getTitle());
            TextView category = convertView.findViewById(R.id.appointment_item_category);
            category.setText(appointmentInfo.type.getCategory());

        } else if (item instanceof AppointmentSectionFooter) {
            // A footer row hides the appointment container and shows only the label, which is read
            // from the string resource id the footer carries.
            convertView.findViewById(R.id.appointment_item_container).setVisibility(View.GONE);
            TextView moreResults = convertView.findViewById(R.id.appointment_item_more_results);
            moreResults.setText(getContext().getResources().getString(((AppointmentSectionFooter) item).footerResId));
            moreResults.setVisibility(View.VISIBLE);
        }
    }
}
