/*
 * Fills the two halves of a module overview block with weight figures, using views and layout
 * inherited from ModuleOverviewBlockView. The left half shows the latest weight, its BMI and its
 * date. The right half shows the change in weight and BMI between a reference and a current
 * measurement, and the month span they cover. Both methods compute BMI through WeightUtils from
 * the user data and show a dash when a measurement is missing.
 */
package com.zalronor.android.home.overview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ModuleOverviewBlockView;
import com.zalronor.android.healthmodule.weight.WeightUtils;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Specific overview block view for weight.
 */
public class WeightHomeOverview extends ModuleOverviewBlockView {

  public WeightHomeOverview(Context context) {
    super(context);
  }

  public WeightHomeOverview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WeightHomeOverview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setMeasureBackground() {
    // Supplies the weight watermark as the background of the inherited measure layout.
    measureLayout.setBackgroundResource(R.drawable.filigrane_poids_big);
  }

  /**
   * Configures the display of the left block for weight.
   * @param user user data to have at least the height for BMI initialization
   * @param lastWeight Data about weight.
   */
  public void configureLastWeightLeftBlock(UserData user, WeightData lastWeight) {
    // Module title
    this.moduleTitleTextView.setText(this.getContext().getString(R.string.weight_advisor_title).toUpperCase());

    // Left block: Last weight
    Context c = this.getContext();

    if (lastWeight == null) {
      this.leftValueTextView.setText(c.getString(R.string.dash_no_value));
      this.leftTitleTextView.setText(null);
      this.leftAnnotationTextView.setText(null);
    } else {
      final double bmi = WeightUtils.computeBmi(lastWeight.getWeight(), user);
      this.leftValueTextView.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(lastWeight.getWeight()));
      this.leftUnitTextView.setText(R.string.weight_header_block_unit_kg);
      this.leftTitleTextView.setText(c.getString(R.string.weight_header_block_bmi_format,
          NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bmi)));
      // This date is formatted in the zone it already carries, whereas the right block converts
      // its dates to the default zone first.
      this.leftAnnotationTextView.setText(lastWeight.getDate().toString("dd MMMM YYYY"));
    }
  }

  /**
   * Configures the display of the right block for weight.
   * @param user user data to have at least the height for BMI initialization
   * @param referenceWeight Reference weight data
   * @param currentWeight  Current weight data
   */
  public void configureWeightVariationRightBlock(UserData user, WeightData referenceWeight,
      WeightData currentWeight) {
    final Context c = getContext();
    if (referenceWeight != null && currentWeight != null) {
      final double bmiRef = WeightUtils.computeBmi(referenceWeight.getWeight(), user);
      final double bmiCur = WeightUtils.computeBmi(currentWeight.getWeight(), user);
      // The difference is current minus reference, so going from 80.0 to 78.5 shows a change of
      // minus 1.5 kg. The FORCE_PLUS format is used for both this value and the BMI difference.
      this.rightValueTextView.setText(NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT
          .format((currentWeight.getWeight() - referenceWeight.getWeight())));
      this.rightUnitTextView.setText(R.string.weight_header_block_unit_kg);
      this.rightTitleTextView.setText(c.getString(R.string.weight_header_block_bmi_format,
          NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(bmiCur - bmiRef)));

      // Both dates are moved to the device's default zone before comparing, so the months shown
      // follow local time.
      final LocalDate refDate = referenceWeight.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
      final LocalDate curDate = currentWeight.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
      final String refDateString = refDate.toString("MMM YYYY");
      final String curDateString = curDate.toString("MMM YYYY");

      String date;
      // When reference and current fall in the same year and month, a single month label is shown
      // built from the reference date. Otherwise the text spans from the reference month to the
      // current one. Checking the year as well keeps the same month of different years apart.
      if (refDate.getYear() == curDate.getYear() && refDate.getMonthOfYear() == curDate.getMonthOfYear()) {
        date = c.getString(R.string.weight_header_block_month_over, refDateString);
      } else {
        date = c.getString(R.string.weight_header_block_month_from_to, refDateString, curDateString);
      }
      this.rightAnnotationTextView.setText(date);
    } else {
      // If either measurement is missing, the whole right half is cleared and a dash is shown in
      // place of the value.
      this.rightValueTextView.setText(this.getContext().getString(R.string.dash_no_value));
      this.rightUnitTextView.setText(null);
      this.rightTitleTextView.setText(null);
      this.rightAnnotationTextView.setText(null);
    }
  }

}
