/*
 * Checks Utils' formatters against fixed inputs: coins, durations, per-second rates and two-place
 * floats.
 */
package com.bradario.growpet;

import com.bradario.growpet.common.Utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilsTest {
    @Test
    public void coinsGetThousandsSeparatorsThenTruncatedUnits() {
        assertEquals("999", Utils.convertCoins(999));
        assertEquals("-5", Utils.convertCoins(-5));
        assertEquals("1,005", Utils.convertCoins(1005));
        assertEquals("1,045", Utils.convertCoins(1045));
        assertEquals("12,345", Utils.convertCoins(12345));
        assertEquals("1,2Mi", Utils.convertCoins(1234567));
        // 2,999,999,999 gives 2,9Bi, not 3,0Bi, so the digit after the comma is cut rather than
        // rounded.
        assertEquals("2,9Bi", Utils.convertCoins(2999999999L));
        assertEquals("3,0Tri", Utils.convertCoins(3_050_000_000_000L));
    }

    @Test
    public void timesAndRatesFormatAsTheHudShowsThem() {
        assertEquals("00:01:05", Utils.secondsToShortDHMS(65));
        // 90,061,000 ms is 1 day plus 1 h, 1 min and 1 s, so the days come first and the rest
        // stays HH:MM:SS.
        assertEquals("1d01:01:01", Utils.millisToShortDHMS(90_061_000));
        // 2.1 gives 3 and 0.46 gives 0.5, so both rates are rounded up, not to the nearest value.
        assertEquals("3", Utils.formatCoinsPerSecond(2.1f));
        assertEquals("0.5", Utils.formatCoinsPerSecond(0.46f));
        assertEquals("1", Utils.formatCoinsPerSecond(1));
        assertEquals("1.5", Utils.formatFloat2(1.50f));
        assertEquals("0.62", Utils.formatFloat2(0.625f));
    }
}
