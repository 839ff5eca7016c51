/*
 * Checks BloodPressureUtils.getCluster on readings built by the cluster helper. The tests cover
 * each band, which side of a reading is flagged as matching, and how the risky flag shifts the
 * bands.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import org.joda.time.DateTime;
import org.junit.Test;

// The class of a reading is the highest band either pressure reaches; a risky medical history
// lowers the hypertension limits to 130/80.
public class BloodPressureClusterTest {

    private static BloodPressureCluster cluster(int systolic, int diastolic, boolean risky) {
        // Only the two pressures and the risky flag vary, while the id, the time and the uuid are
        // fixed filler.
        return BloodPressureUtils.getCluster(new BloodPressureData(1, DateTime.now(), "uuid", systolic, diastolic), risky);
    }

    @Test
    public void bandsFromOptimalToEmergency() {
        assertEquals(BloodPressureCluster.OPTIMAL, cluster(115, 75, false).getCluster());
        assertEquals(BloodPressureCluster.NORMAL, cluster(120, 70, false).getCluster());
        assertEquals(BloodPressureCluster.NORMAL_HIGHER, cluster(125, 85, false).getCluster());
        assertEquals(BloodPressureCluster.HT_STAGE_ONE, cluster(140, 80, false).getCluster());
        assertEquals(BloodPressureCluster.HT_STAGE_TWO, cluster(150, 100, false).getCluster());
        assertEquals(BloodPressureCluster.HT_STAGE_THREE, cluster(180, 70, false).getCluster());
    }

    @Test
    public void theMatchingSideIsTheOneOverTheLimit() {
        // A systolic of 120 alone stays below stage one, but a diastolic of 95 reaches it. The
        // class is therefore stage one, with only the diastolic side matching.
        BloodPressureCluster diastolicOnly = cluster(120, 95, false);
        assertTrue(diastolicOnly.isBpHtStageOne());
        assertFalse(diastolicOnly.isSystolicMatching());
        assertTrue(diastolicOnly.isDiastolicMatching());
    }

    @Test
    public void riskyHistoryLowersTheHypertensionLimits() {
        // 132/78 is normal-higher without risk but stage one with it. With risk, 125/80 still
        // reaches a hypertension band, on the diastolic side alone, at the 80 limit.
        assertTrue(cluster(132, 78, false).isBpNormalHigher());
        assertTrue(cluster(132, 78, true).isBpHtStageOne());
        assertTrue(cluster(125, 80, true).isBpHt());
    }
}
