/*
 * Turns a list of HealthScoreboardValueItem into list rows: each row shows an icon chosen from the
 * item's score, the item's title, the date of its last survey formatted with the medium date
 * pattern, and an outdated marker that is visible only when the item is flagged outdated.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Adapter dedicated to the display of health status of the user.
 */
public class HealthScoreboardAdapter extends ArrayAdapter<HealthScoreboardValueItem> {

  private LayoutInflater layoutInflater;

  public HealthScoreboardAdapter(Context context, List<HealthScoreboardValueItem> scoreboardItems) {
    // Resource id 0 is passed because getView inflates its own layout and never relies on the
    // ArrayAdapter default.
    super(context, 0, scoreboardItems);
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View converterView, ViewGroup parent) {
    // A view is inflated only when the list has none to recycle; every field is then reset below.
    if (converterView == null) {
      converterView = layoutInflater.inflate(R.layout.view_health_scoreboard_item, parent, false);
    }

    HealthScoreboardValueItem item = getItem(position);
    double score = item.getValue().getScore();
    DateTime date = item.getValue().getDate();

    HealthScore healthScore = HealthScore.valueFromScore(score);

    ImageView imageView = converterView.findViewById(R.id.health_scoreboard_item_image);
    imageView.setImageResource(healthScore.getIconResId());

    String updateText = getContext().getString(R.string.health_scoreboard_last_survey_date,
        date.toString(getContext().getString(R.string.zalronor_medium_date_format)));

    TextView textView = converterView.findViewById(R.id.health_scoreboard_item_text);
    textView.setText(item.getTitleResId());

    TextView updateTextView = converterView.findViewById(R.id.health_scoreboard_item_survey_date);
    updateTextView.setText(updateText);

    textView = converterView.findViewById(R.id.health_scoreboard_item_outdated);
    // Both states are set explicitly, since a recycled row may still show the marker from an
    // earlier item.
    textView.setVisibility(item.isOutdated() ? TextView.VISIBLE : TextView.GONE);

    return converterView;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return true;
  }
}
