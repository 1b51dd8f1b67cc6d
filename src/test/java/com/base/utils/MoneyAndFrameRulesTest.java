/*
 * Every money assertion uses zero tolerance, so results must match the decimal value exactly and
 * round half up. The CRC assertions compare against fixed 16-bit values.
 */
package com.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Rules the bidding and payment screens rest on: money arithmetic and the direct socket's frame check. */
public class MoneyAndFrameRulesTest {

    @Test
    public void moneyIsExactAndRoundsHalfUp() {
        // Plain double addition gives 0.30000000000000004 here, so only an exact decimal sum
        // passes.
        assertEquals(0.3, CurrencyUtils.add(0.1, 0.2), 0);
        assertEquals(30500.0, CurrencyUtils.add(30000, 500), 0);
        assertEquals(0.01, CurrencyUtils.sub(1.1, 1.09), 0);
        assertEquals(3.0, CurrencyUtils.div(30000, 10000, 2), 0);
        assertEquals(0.67, CurrencyUtils.div(2, 3, 2), 0);
        assertEquals("12.5", CurrencyUtils.format(12.500, 3));
        assertEquals("30000", CurrencyUtils.format(30000, 2));
        // The double 2.345 lies just below 2.345, yet it must format as 2.35.
        assertEquals("2.35", CurrencyUtils.format(2.345, 2));
    }

    @Test
    public void directSocketFramesCarryTheModbusCrc16() {
        // "123456789" is the standard CRC check input, and 0x4B37 is the CRC-16/MODBUS check value
        // for it.
        assertEquals((short) 0x4B37, DESUtils.GetCrc16("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals((short) 0xFFFF, DESUtils.GetCrc16(new byte[0]));
    }
}
