/*
 * Shows the stress levels as a list of colored labels. getView inflates or reuses a row, caches
 * its TextView in a ViewHolder tag, and sets the text and colors by position.
 */
package com.zalronor.android.measure.stress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;

public class StressValuesAdapter extends ArrayAdapter<StressScale> {
  Context context;

  public StressValuesAdapter(Context context, int resourceId, StressScale[] items) {
    super(context, resourceId, items);
    this.context = context;
  }

  private class ViewHolder {
    TextView stressValue;
  }

  @Override
  public boolean isEnabled(int position) {
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    // assign the view we are converting to a local variable
    View v = convertView;

    final ViewHolder holder;

    // A new row is inflated only when there is no recycled view; a recycled row already carries
    // its ViewHolder in its tag.
    if (v == null) {
      v = mInflater.inflate(R.layout.view_stress_value, null);
      holder = new ViewHolder();
      holder.stressValue = (TextView) v.findViewById(R.id.stress_value);
      v.setTag(holder);
    } else {
      holder = (ViewHolder) v.getTag();
    }

    // The label comes from StressScale.values() at this position, not from the items array given
    // to the constructor, so it shows the text set by initFromResources.
    holder.stressValue.setText(StressScale.values()[position].toString());
    // Positions 0 to 2 get the blue background, 3 gets yellow and 4 gets red, all with white text.
    switch (position) {
      case 0:
      case 1:
      case 2:
        holder.stressValue.setBackgroundResource(R.drawable.zalronor_stress_value_blue);
        holder.stressValue.setTextColor(context.getResources().getColor(R.color.White));
        break;
      case 3:
        holder.stressValue.setBackgroundResource(R.drawable.zalronor_stress_value_yellow);
        holder.stressValue.setTextColor(context.getResources().getColor(R.color.White));
        break;
      case 4:
        holder.stressValue.setBackgroundResource(R.drawable.zalronor_stress_value_red);
        holder.stressValue.setTextColor(context.getResources().getColor(R.color.White));
        break;
      default:
        break;
    }

    return v;
  }
}
