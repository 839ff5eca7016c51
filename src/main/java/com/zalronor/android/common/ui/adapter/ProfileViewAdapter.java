/*
 * Shows a list of title/subtitle entries, where each entry picks its own row layout. getView
 * inflates that layout and fills two text views found by id, so every layout an entry names must
 * contain both ids.
 */
package com.zalronor.android.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;

import java.util.List;

public class ProfileViewAdapter extends ArrayAdapter<ProfileViewAdapter.ProfileItem>
{

    private final LayoutInflater layoutInflater;

    public ProfileViewAdapter(Context context, List<ProfileItem> listItems)
    {
        // The resource id is 0 because getView is overridden and never uses ArrayAdapter's own row
        // layout.
        super(context, 0, listItems);

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just row positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ProfileViewAdapter.ProfileItem item = getItem(position);
        // A new row is inflated on each call instead of reusing convertView, so every row matches
        // its own item's layout even when a recycled view came from a different one.
        convertView = layoutInflater.inflate(item.getLayoutId(), parent, false);

        TextView itemTitleView = (TextView) convertView.findViewById(R.id.profile_item_title);
        TextView itemSubtitleView = (TextView) convertView.findViewById(R.id.profile_item_subtitle);

        itemTitleView.setText(item.getTitle());
        itemSubtitleView.setText(item.getSubtitle());

        return convertView;
    }

    public static class ProfileItem
    {
        private String title, subtitle;
        private int layoutId;

        public ProfileItem(String title, String subtitle, int layoutId)
        {
            this.title = title;
            this.subtitle = subtitle;
            this.layoutId = layoutId;

        }

        /**
         * The two-argument form uses the default two-line row layout.
         */
        public ProfileItem(String title, String subtitle)
        {
            this(title, subtitle, R.layout.adapter_two_lines_profile_view_item);
        }

        public String getTitle()
        {
            return title;
        }


        public String getSubtitle()
        {
            return subtitle;
        }

        public int getLayoutId()
        {
            return layoutId;
        }
    }
}
