/*
 * Feeds a ListView with a mixed list of section headers and measure rows. getItemViewType sorts
 * each element into one of two view types, and getView inflates or reuses the matching layout and
 * fills it. Only measure rows are enabled. A measure row shows its latest record, converted and
 * formatted through the configurator registered for its code, with its unit and a date in local
 * time. The adapter shares a single list with ArrayAdapter, so updateBiologyData and
 * setBiologyItems change that list in place and then notify the view.
 */
package com.zalronor.android.healthmodule.biology;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import org.joda.time.DateTimeZone;

public class BiologyMeasureListAdapter extends ArrayAdapter<BiologyElementInterface> {

    /**
     * Must equal the number of distinct values getItemViewType can return, because the ListView
     * keeps one recycle pool per type.
     */
    private static int TYPE_COUNT = 2;

    private static int TYPE_SECTION = 0;

    private static int TYPE_ITEM = 1;

    private List<BiologyElementInterface> items;

    public BiologyMeasureListAdapter(Context context, List<BiologyElementInterface> items) {
        super(context, 0, items);
        // The same list object is given to super, so changes made through items are what getItem
        // and getCount see.
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        BiologyElementInterface item = getItem(position);

        if (item instanceof BiologySectionTitle) {
            return TYPE_SECTION;
        } else if (item instanceof BiologyListItem) {
            return TYPE_ITEM;
        } else {
            // Any other element type is rejected, so every element must be a section title or a
            // list item.
            throw new IllegalStateException();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vg) {
        View customView = convertView;
        if (this.getItemViewType(position) == TYPE_SECTION) {
            // A recycled convertView always comes from the same view type, so it can be reused
            // without checking which layout it holds.
            if (customView == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = vi.inflate(R.layout.view_separated_list_header, null);
            }

            TextView t1 = (TextView) customView.findViewById(R.id.text);
            
            BiologyElementInterface bei = getItem(position);
            t1.setText(bei.getTitleResId());
            
        } else if (this.getItemViewType(position) == TYPE_ITEM) {
            
            if (customView == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = vi.inflate(R.layout.adapter_biology_measures_item, null);
            }

            TextView txtTitle = (TextView) customView.findViewById(R.id.biology_measure_item_title);
            TextView txtLastValue = (TextView) customView.findViewById(R.id.biology_measure_item_last_value);
            TextView txtLastUnit = (TextView) customView.findViewById(R.id.biology_measure_item_last_unit);
            TextView txtLastDate = (TextView) customView.findViewById(R.id.biology_measure_item_last_date);

            BiologyListItem bli = (BiologyListItem) getItem(position);
            txtTitle.setText(bli.getTitleResId());
            
            
            
            // Cleared first because a reused view may still hold another row's value, unit and
            // date; they stay empty when there is no record or no configurator.
            txtLastValue.setText(null);
            txtLastUnit.setText(null);
            txtLastDate.setText(null);

            if(bli.getLastBiology().isPresent()) {
                
                // A code with no registered configurator shows only its title.
                BiologyItemConfigurator bic = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(bli.getSnomed());
                if (bic != null) {

                    // The stored measure is converted to display units and then formatted; with a
                    // factor of 1 the stored number is formatted unchanged.
                    txtLastValue.setText(bic.formatDisplayValue(bic.convertToDisplay(bli.getLastBiology().get().getMeasure())));
                    txtLastUnit.setText(bic.getDisplayUnitResId());
                    
                    // The record's date is moved to the device's default time zone, then printed
                    // with the medium date pattern read from resources.
                    txtLastDate.setText(bli.getLastBiology().get().getDate().withZone(DateTimeZone.getDefault()).toString(getContext().getString(R.string.zalronor_medium_date_format)));
                }
            }
        }


        return customView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows report disabled, so they cannot be clicked or selected.
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false because header rows are disabled.
        return false;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces only the first row whose code matches the record's code with a new row that carries
     * the record; if nothing matches, the list stays unchanged and nothing is notified.
     */
    public void updateBiologyData(BiologyData biologyData) {
        
        int i = 0;
        // i tracks the position of bei, so it is incremented for headers as well.
        for(BiologyElementInterface bei : items) {
            
            if (bei instanceof BiologyListItem) {
                BiologyListItem bli = (BiologyListItem)bei;
                if (Tools.areEqual(bli.getSnomed(), biologyData.getSnomedCode())) {
                    
                    // set does not change the list's size, and the loop breaks right after, so the
                    // for-each iteration is not disturbed.
                    items.set(i, new BiologyListItem(bli.getSnomed(), bli.getTitleResId(), Optional.of(biologyData)));
                    notifyDataSetChanged();
                    break;
                }
            }
            i++;
        }
    }
    
    public void setBiologyItems(List<BiologyElementInterface> biologyItems) {
        // The shared list is cleared and refilled, not replaced, so ArrayAdapter keeps seeing the
        // same object.
        items.clear();
        items.addAll(biologyItems);
        
        notifyDataSetChanged();
    }
}
