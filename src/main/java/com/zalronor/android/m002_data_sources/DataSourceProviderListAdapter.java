/*
 * Adapts a list of data source entries to rows that show a logo, a display name and an on/off
 * switch. Each switch change goes to the single listener registered through
 * setOnObjectLinkedChanged, together with the entry's provider type. switchProvider updates the
 * activated flag of the matching entry in the backing list. An activated entry's switch is drawn
 * checked and disabled, so a row can only be toggled while its entry is inactive.
 */
package com.zalronor.android.m002_data_sources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.zalronor.android.R;

import java.util.List;

public class DataSourceProviderListAdapter extends ArrayAdapter<DataSourcesData> {


    private Context                 context;
    private int                     resourceItem;
    /**
     * Null until set; objectLinked drops events while it is null.
     */
    private LinkObjectListener    linkObjectListener = null;

    public DataSourceProviderListAdapter(Context context, int resource, List<DataSourcesData> dataSourcesData) {

        super(context, resource, dataSourcesData);
        this.context = context;
        this.resourceItem = resource;

    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnObjectLinkedChanged(LinkObjectListener listener) {
        this.linkObjectListener = listener;    }


    protected void objectLinked(boolean connect, Providers providers) {
        if (this.linkObjectListener != null) {
            this.linkObjectListener.onObjectLinked(connect, providers);
        }
    }

    @Override
    public DataSourcesData getItem(int position) {
        return super.getItem(position);
    }



    private class ViewHolder {
        ImageView imgIcon;
        TextView brand;
        Switch switchOnOff;
        Providers type;
    }

    @Override
    public long getItemId(int position) {

        // The row position doubles as its id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row from resourceItem and attaches a new holder to it as its
        // tag.
        DataSourceProviderListAdapter.ViewHolder holder = new DataSourceProviderListAdapter.ViewHolder();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(this.resourceItem, null);
        holder.imgIcon = (ImageView) convertView.findViewById(R.id.connected_object_img);
        holder.brand = (TextView) convertView.findViewById(R.id.connected_object_brand);
        holder.switchOnOff = (Switch) convertView.findViewById(R.id.connected_switch_onOff);

        convertView.setTag(holder);

        final DataSourcesData item = getItem(position);

        holder.type = item.getType();
        holder.imgIcon.setImageResource(item.getLogo());
        holder.brand.setText(context.getResources().getString(item.getType().getDisplayResId()));
        // The checked state is set before the listener is attached below, so filling the row does
        // not emit a link event.
        holder.switchOnOff.setChecked(item.isActivated());
        holder.switchOnOff.setEnabled(!item.isActivated());

        // The lambda captures this row's item, so a toggle reports that entry's provider type
        // together with the new checked state.
        holder.switchOnOff.setOnCheckedChangeListener((compoundButton, connect) -> objectLinked(connect, item.getType()));

        return convertView;
    }

    /**
     * Linear scan by provider type; only the first match is changed, nothing happens when none
     * matches, and rows are not redrawn here.
     */
    public void switchProvider( Providers providersType, boolean isEnabled){
        for (int i = 0; i < getCount(); i++) {
            DataSourcesData providerDataListItem = getItem(i);
            if (providersType.equals(providerDataListItem.getType())) {
                providerDataListItem.setActivated(isEnabled);
                break;
            }
        }

    }

}
