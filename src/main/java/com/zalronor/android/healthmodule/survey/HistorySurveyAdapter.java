/*
 * Adapts a list of survey score records into rows that show a date in local time and a score.
 * getView reuses recycled rows through a ViewHolder stored as the view's tag. The score text
 * depends on the survey type: PSS14 shows the raw score, and any other type shows the index from
 * SurveyUtils.scoreToIndex.
 */
package com.zalronor.android.healthmodule.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.measure.stress.SurveyScoreData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistorySurveyAdapter extends ArrayAdapter<SurveyScoreData> {

    private Context _context;

    public HistorySurveyAdapter(Context context, int resource,
                                List<SurveyScoreData> recordsListItems) {
        super(context, resource, recordsListItems);
        _context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its two TextViews are cached in the holder, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_measures_item, null);
            holder.mDate = (TextView) convertView.findViewById(R.id.records_datetime);
            holder.mValue = (TextView) convertView.findViewById(R.id.records_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SurveyScoreData itemData = getItem(position);
        holder.mDate.setText(getDateTimeFormattedWithTimeZone(itemData.getDate()));
        if(itemData.getSurveyType() == SurveyType.PSS14) {
            // The score is rounded to the nearest whole number: a score of
            // 23.8 displays as 24.
            holder.mValue.setText(_context.getString(R.string.advisor_pss14_score, Integer.toString((int) Math.round(itemData.getScore()))));
        } else {
            holder.mValue.setText(_context.getString(R.string.advisor_survey_score,
                    Integer.toString(SurveyUtils.scoreToIndex(itemData.getScore()))));
        }
        return convertView;
    }

    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        // Converts the stored instant to the device's default zone and then formats it with the
        // app's pattern string. The same record therefore shows different clock times on devices
        // set to different zones.
        return date.withZone(DateTimeZone.getDefault())
                .toString(getContext().getString(R.string.zalronor_value_date_time_format));
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and not the records themselves.
        return position;
    }

    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }

}
