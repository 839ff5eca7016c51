/*
 * Checks the figures each hypertension trend card computes from the reading lists it is handed,
 * plus the case where a card has nothing to analyse. Every reading comes from the bp helper, so
 * the tests vary only the two pressures. The 30-day card takes one list, and the variation card
 * takes two periods with one list each.
 */
package com.zalronor.android.trend_analysis.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The 30-day card sums up the month's readings; the variation card compares the averages of the
// last two 30-day periods in percent.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HypertensionTrendCardsTest {

    /**
     * The id, uuid string and time are the same kind of fixed or current values for every reading,
     * so only the systolic and diastolic pressures differ between readings.
     */
    private static BloodPressureData bp(int systolic, int diastolic) {
        return new BloodPressureData(1, DateTime.now(), "uuid", systolic, diastolic);
    }

    @Test
    public void thirtyDayCardSumsUpTheReadings() {
        BloodPressureOverLast30DaysData card = new BloodPressureOverLast30DaysData(
                Lists.newArrayList(bp(150, 95), bp(130, 85), bp(85, 60), bp(170, 100)));

        assertTrue(card.hasDataForAnalysis());
        assertEquals(4, card.getNbrOfMeasure());
        // Averages are floored: 535 / 4 = 133.75, 340 / 4 = 85.
        assertEquals(133, card.getAverageSystolicPressure());
        assertEquals(85, card.getAverageDiastolicPressure());
        // The systolic values are 150, 130, 85 and 170, so the maximum is 170 and the minimum is
        // 85.
        assertEquals(170, card.getSystolicPressureMax());
        assertEquals(85, card.getSystolicPressureMin());
        // Only 85 is under 90 and only 170 is over 160, so each counter is 1; 150 stays below the
        // upper bound.
        assertEquals(1, card.getSystolicPressureUnder90());
        assertEquals(1, card.getSystolicPressureOver160());

        // An empty list leaves nothing to analyse, so the card reports no data instead of
        // computing figures.
        assertFalse(new BloodPressureOverLast30DaysData(Collections.<BloodPressureData>emptyList()).hasDataForAnalysis());
    }

    @Test
    public void variationCardComparesTheTwoPeriods() {
        DateTime now = DateTime.now();
        // The two periods meet at now minus 30 days, with the previous one ending where the last
        // one starts.
        Pair<DateTime, DateTime> last = new Pair<>(now.minusDays(30), now);
        Pair<DateTime, DateTime> previous = new Pair<>(now.minusDays(60), now.minusDays(30));
        List<BloodPressureData> previousReadings = Lists.newArrayList(bp(120, 80));

        BloodPressureVariationData card = new BloodPressureVariationData(last, previous,
                Lists.newArrayList(bp(130, 76), bp(134, 76)), previousReadings);
        assertTrue(card.hasDataForAnalysis());
        // Last-period systolic average (130 + 134) / 2 = 132 against the previous 120 gives (132 -
        // 120) / 120 = +10%; diastolic 76 against 80 gives (76 - 80) / 80 = -5%.
        assertEquals(10.0, card.getBpVariation().first, 1e-9);
        assertEquals(-5.0, card.getBpVariation().second, 1e-9);

        // With no previous readings there is no base to compare against, so the card turns
        // analysis off and returns null rather than a pair.
        BloodPressureVariationData noPrevious = new BloodPressureVariationData(last, previous,
                Lists.newArrayList(bp(130, 76)), Lists.<BloodPressureData>newArrayList());
        assertFalse(noPrevious.hasDataForAnalysis());
        assertNull(noPrevious.getBpVariation());
    }
}
