/*
 * Turns a user's height into the weights that match two BMI limits and classifies weights against
 * them. Since BMI is weight over height squared, height squared times a BMI limit gives the weight
 * at that limit. Both bounds and every tested weight go through round1decimalPlaces. A weight
 * equal to a bound counts as low or high, never as medium.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorMathTools;

public class WeightLimits {
    private final double lowLimit;
    private final double highLimit;

    public WeightLimits(UserData userData) {
        lowLimit = ZalronorMathTools.round1decimalPlaces(Math.pow(userData.getHeight(), 2) * WeightUtils.BMI_LIMIT_LOW);
        highLimit = ZalronorMathTools.round1decimalPlaces(Math.pow(userData.getHeight(), 2) * WeightUtils.BMI_LIMIT_HIGH);
    }

    public boolean isLowWeight(double weight) {
        return ZalronorMathTools.round1decimalPlaces(weight) <= lowLimit;
    }

    public boolean isHighWeight(double weight) {
        return ZalronorMathTools.round1decimalPlaces(weight) >= highLimit;
    }

    public boolean isMediumWeight(double weight) {
        double roundedWeight = ZalronorMathTools.round1decimalPlaces(weight);
        return roundedWeight > lowLimit && roundedWeight < highLimit;
    }

    public double getLowLimit() {
        return lowLimit;
    }

    public double getHighLimit() {
        return highLimit;
    }
}
