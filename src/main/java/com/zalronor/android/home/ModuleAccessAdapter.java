package com.zalronor.android.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;

import java.util.List;

public class ModuleAccessAdapter extends ArrayAdapter<ModuleItem> {
    private final int adapterResourceId;

    public ModuleAccessAdapter(Context context, int adapterResourceId, List<ModuleItem> items) {
        super(context, adapterResourceId, items);
        this.adapterResourceId = adapterResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

	// Reads the item before any view check, because the inflate decision depends on its type.
	final ModuleItem i = getItem(position);
	//noinspection ConstantConditions
	final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	ViewHolder holder = null;

	// Inflates a row and attaches a holder whenever there is no recycled view, so a view is
	// always returned. Items without a type are left unbound below.
	if (convertView == null) {

	    // A null parent means the row's layout params are not resolved against the list.
	    convertView = inflater.inflate(adapterResourceId, null);
	    holder = new ViewHolder();
	    holder.imageMeasureType = (ImageView) convertView.findViewById(R.id.module_access_item_image);
	    holder.measureTypeName = (TextView) convertView.findViewById(R.id.module_access_item_label);
	    convertView.setTag(holder);
	}
	else {

	    // view already defined, retrieve view holder
	    holder = (ViewHolder) convertView.getTag();
	}


	// Binding is skipped when no holder was attached or the item has no type. The icon always
	// comes from the type's drawable resource; imageUrl is not read here.
	if (holder != null && i.type != null) {

	    // set image
	    holder.imageMeasureType.setImageResource(i.type.imageResId);

	    // set the  name
	    holder.measureTypeName.setText(i.type.nameResId);
	}
	return convertView;
    }

    /**
     * Every position reports enabled, so rows stay clickable whatever their state.
     */
    @Override
    public boolean isEnabled(int position) {
	//allows to click on disabled listitems
	return true;
    }

    private class ViewHolder {
	ImageView imageMeasureType;
	TextView measureTypeName;
    }
}
