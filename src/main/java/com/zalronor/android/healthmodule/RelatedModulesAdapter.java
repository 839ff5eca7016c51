/*
 * Lists ModuleItem entries, each row showing its module type's name and description string
 * resources. Row views are reused through a ViewHolder stored in the view's tag.
 */
package com.zalronor.android.healthmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.home.ModuleItem;

import java.util.List;

public class RelatedModulesAdapter extends ArrayAdapter<ModuleItem> {

    public RelatedModulesAdapter(final Context context, final List<ModuleItem> relatedModulesList) {
        // Resource 0 is passed because getView inflates its own row layout rather than using
        // ArrayAdapter's default.
        super(context, 0, relatedModulesList);
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Get the data item for this position
        ModuleItem moduleItem = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout params declared on the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.adapter_related_modules, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.related_modules_title);
            viewHolder.descText = (TextView) convertView.findViewById(R.id.related_modules_description);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its ViewHolder in the tag, so the child lookups are
            // skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Populate the data into the template view using the data object

        if (viewHolder != null) {
            viewHolder.titleText.setText(moduleItem.type.nameResId);
            viewHolder.descText.setText(moduleItem.type.descResId);
        }

        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public boolean isEnabled(final int position) {
        // Every row is enabled regardless of its item.
        return true;
    }

    private class ViewHolder {
        TextView titleText;
        TextView descText;
    }
}
