/*
 * LDL reference values. When the first extra argument is a CardioRisk, the limits come from the
 * Framingham LDL limits for that user and risk. Otherwise the call, with all its arguments, goes
 * to the default values passed to the constructor.
 */
package com.zalronor.android.healthmodule.biology;

import com.google.common.collect.Range;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.zalronor_user.UserData;

public class LipidsLdlRefValues implements FromCardioRiskBiologyReferenceValues {
    private BiologyReferenceValues noCardioRiskDefaultValues;

    public LipidsLdlRefValues(BiologyReferenceValues noCardioRiskDefaultValues) {
        this.noCardioRiskDefaultValues = noCardioRiskDefaultValues;
    }

    @Override
    public BiologyLimits getLimits(UserData userData, Object... otherArgs) {
        if(otherArgs.length >= 1 && otherArgs[0] instanceof FraminghamUtils.CardioRisk) {
            return new LipidsLdlLimits(userData, (FraminghamUtils.CardioRisk) otherArgs[0]);
        } else {
            return noCardioRiskDefaultValues.getLimits(userData, otherArgs);
        }
    }

    /**
     * The reference range has only an upper bound, the converted limit. The within-limits test
     * ignores the configurator and checks the raw value against the limit with isBelowLimit.
     */
    private static class LipidsLdlLimits implements BiologyLimits {

        private CholesterolUtils.LdlLimits ldlLimits;

        public LipidsLdlLimits(UserData userData, FraminghamUtils.CardioRisk cardioRisk) {
            // The limits are resolved once, when this object is built.
            ldlLimits = FraminghamUtils.getLdlLimitsForUser(userData, cardioRisk.getFraminghamRisk());
        }

        @Override
        public Range<Double> getReferenceRange() {
            return Range.atMost(ldlLimits.getConvertedLimit());
        }

        @Override
        public boolean isConvertedValueWithinLimits(BiologyItemConfigurator configurator, double rawValue) {
            return ldlLimits.isBelowLimit(rawValue);
        }
    }
}
