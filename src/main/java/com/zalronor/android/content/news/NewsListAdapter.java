/*
 * Turns a list of NewsData into adapter_news_item rows. Each row shows the date in the device
 * zone, the title, the topic, an optional publisher line and a thumbnail from the item's folder
 * under the base content URL. Row views are recycled through a ViewHolder kept as the view tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.zalronor.android.content.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NewsListAdapter extends ArrayAdapter<NewsData> {

    /**
     * Holds a row's child views. It is static and protected so a subclass can reuse it without an
     * outer instance.
     */
    protected static class ViewHolder {

        public TextView title;

        public TextView published;

        public TextView date;

        public TextView topic;

        public ImageView thumbImage;

        public View corner;

        public View border;
    }

    private String baseContentUrl;

    public NewsListAdapter(Context context, String baseContentUrl, List<NewsData> items) {

        // Resource id 0 is passed because getView inflates its own layout, so the base class's
        // resource-based row creation is never reached.
        super(context, 0, items);

        this.baseContentUrl = baseContentUrl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        final NewsData newsData = getItem(position);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Check if an existing view is being reused, otherwise inflate the view
        final ViewHolder viewHolder;

        if (convertView == null) {

            // With a null parent, the root's layout params from XML are not applied to the row.
            convertView = inflater.inflate(R.layout.adapter_news_item, null);

            viewHolder = new ViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.adapter_news_title);
            viewHolder.published = (TextView) convertView.findViewById(R.id.adapter_news_published);
            viewHolder.date = (TextView) convertView.findViewById(R.id.adapter_news_date);
            viewHolder.topic = (TextView) convertView.findViewById(R.id.adapter_news_topic);
            viewHolder.thumbImage = (ImageView) convertView.findViewById(R.id.adapter_news_thumb);
            viewHolder.corner = convertView.findViewById(R.id.adapter_news_corner);
            viewHolder.border = convertView.findViewById(R.id.adapter_news_border);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field, including the publisher visibility, is set on each call, because a recycled
        // row still holds the previous item's values.
        viewHolder.date.setText(getDateWithoutTime(newsData.getDateTime()));
        viewHolder.title.setText(newsData.getTitle());
        viewHolder.topic.setText(newsData.getTopic());

        if (newsData.getPublisher() != null) {

            viewHolder.published.setVisibility(View.VISIBLE);
            viewHolder.published.setText(getContext().getString(R.string.news_published_network, newsData.getPublisher()));
        } else {

            viewHolder.published.setVisibility(View.GONE);
        }

        final String thumbUrl = Tools.computeNewsItemUrl(this.baseContentUrl, newsData.getFolder(), "th.jpg");

        // Picasso ties the request to the ImageView, so a recycled row's earlier load is replaced
        // rather than shown for the wrong item.
        ZalronorNetUtils.getPicasso().load(thumbUrl).into(viewHolder.thumbImage);

        return convertView;
    }

    private String getDateWithoutTime(DateTime newDateTime) {

        // Converts to the device's default zone before formatting. An item stored at 23:30 UTC
        // shows the next day in zones ahead of UTC.
        return newDateTime.withZone(DateTimeZone.getDefault()).toString(getContext().getString(R.string.zalronor_medium_date_format));
    }

    /**
     * Every row is enabled and clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
