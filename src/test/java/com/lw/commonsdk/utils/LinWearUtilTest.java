/*
 * Checks the stress band labels at each edge and that the statistics helpers treat 0 as no
 * reading.
 */
package com.lw.commonsdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LinWearUtilTest {
    @Test
    public void stressBandsAndMissingReadings() {
        int[] stress = {0, 1, 25, 26, 50, 51, 75, 76, 99};
        // Bands: 1 to 25 Relaxed, 26 to 50 Normal, 51 to 75 Medium, 76 and above High; 0 has no
        // label.
        String[] bands = {"", "Relaxed", "Relaxed", "Normal", "Normal", "Medium", "Medium", "High", "High"};
        for (int i = 0; i < stress.length; i++) {
            assertEquals(bands[i], LinWearUtil.getPressureState(stress[i]));
        }
        // 0 is no reading: left out of minimums and averages
        assertEquals(36f, LinWearUtil.getMinNum(Arrays.asList(0f, 38f, 36f)), 0);
        // The 0 is skipped, so the average is (38+36)/2 = 37 rather than 74/3.
        assertEquals(37f, LinWearUtil.getFloatAvgNum(Arrays.asList(0f, 38f, 36f)), 0);
        assertEquals(20, LinWearUtil.getMinIntegerNum(Arrays.asList(0, 30, 20)));
        // Likewise (30+20)/2 = 25, ignoring the 0.
        assertEquals(25, LinWearUtil.getAvgIntegerNum(Arrays.asList(0, 30, 20)));
    }
}
