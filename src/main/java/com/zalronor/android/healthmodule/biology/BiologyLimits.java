package com.zalronor.android.healthmodule.biology;

import com.google.common.collect.Range;

public interface BiologyLimits {
    /**
     * Reference values/range ~ normal values
     * 
     * @return The range framing the normal values
     */
    public Range<Double> getReferenceRange();

    /**
     * Checks a stored value against these limits, using the configurator for any unit conversion.
     */
    boolean isConvertedValueWithinLimits(BiologyItemConfigurator configurator, double value);
}
