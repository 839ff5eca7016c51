/*
 * The closed view sets only the title resource on the TextView that ArrayAdapter builds, while the
 * drop-down view joins the title and description strings. Both look their resources up through two
 * switches, where the fallback case gives the field title and no description.
 */
package com.zalronor.android.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import java.util.List;

/**
 * Spinner adapter of physical activity levels. The closed spinner shows the level's name; the
 * drop-down adds its description so the user can tell the levels apart. EMPTY (no level chosen
 * yet) shows the field's title as a prompt.
 */
public class PhysicalActivitySpinnerAdapter extends ArrayAdapter<UserPhysicalActivity> {

    public PhysicalActivitySpinnerAdapter(Context context, List<UserPhysicalActivity> activities) {
        // simple_spinner_item is a single TextView, which is why getView can cast the view that
        // ArrayAdapter returns.
        super(context, android.R.layout.simple_spinner_item, activities);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the text ArrayAdapter set from the item's toString() with the localized title.
        view.setText(getTitleResId(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        UserPhysicalActivity activity = getItem(position);
        int descResId = getDescResId(activity);
        String title = getContext().getString(getTitleResId(activity));
        // A zero description id, returned for any level other than the three named ones, leaves
        // the title alone; SPORTY gives its title, " : " and its description.
        view.setText(descResId == 0 ? title : title + " : " + getContext().getString(descResId));
        return view;
    }

    private static int getTitleResId(UserPhysicalActivity activity) {
        // Switching on a null enum throws NullPointerException, so the list given to the adapter
        // must hold no nulls.
        switch (activity) {
            case SEDENTARY:
                return R.string.register_activity_physical_activity_sedentary;
            case ACTIVE:
                return R.string.register_activity_physical_activity_active;
            case SPORTY:
                return R.string.register_activity_physical_activity_sporty;
            default:
                return R.string.register_activity_physical_activity;
        }
    }

    private static int getDescResId(UserPhysicalActivity activity) {
        switch (activity) {
            case SEDENTARY:
                return R.string.register_activity_physical_activity_sedentary_desc;
            case ACTIVE:
                return R.string.register_activity_physical_activity_active_desc;
            case SPORTY:
                return R.string.register_activity_physical_activity_sporty_desc;
            default:
                return 0;
        }
    }
}
