/*
 * Shows SurgeryGuideSection headers and SurgeryGuideItem rows in one grouped list. The header and
 * item layouts are passed as a Pair to GroupedElementsArrayAdapter. A header displays its section
 * text, and each item displays its text plus an icon tinted by its reading state.
 */
package com.zalronor.android.healthmodule.surgery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

public class GuideAdapter extends GroupedElementsArrayAdapter<SurgeryGuideSection, SurgeryGuideItem> {
    public GuideAdapter(Context context, Map<SurgeryGuideSection, Collection<SurgeryGuideItem>> elementsByGroup) {
        super(context, new Pair<>(R.layout.view_separated_list_header, R.layout.adapter_document_with_comprehension_item),
                elementsByGroup);
    }

    @Override
    public void bindGroup(SurgeryGuideSection group, int position, View view) {

        // The header layout's root view is cast straight to TextView, so that layout must have a
        // TextView as its root.
        TextView title = (TextView) view;
        title.setText(group.getTextResId());
    }

    @Override
    public void bindElement(SurgeryGuideItem element, int position, View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.document_comprehension_item_title);
        titleTextView.setText(element.getTextResId());

        ImageView markerIconImageView = (ImageView) view.findViewById(R.id.document_comprehension_icon);
        // Unread takes priority: an unread item gets Zalronor_gainsboro whatever hasBeenUnderstood()
        // says. A read item gets Zalronor_medium_sea_green when understood and Zalronor_tomato
        // otherwise.
        final int color;
        if(!element.hasBeenRead()) {
            color = R.color.Zalronor_gainsboro;
        } else if(element.hasBeenUnderstood()) {
            color = R.color.Zalronor_medium_sea_green;
        } else {
            color = R.color.Zalronor_tomato;
        }
        markerIconImageView.setColorFilter(getContext().getResources().getColor(color), PorterDuff.Mode.MULTIPLY);

    }
}
