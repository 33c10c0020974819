package com.sap.webi.client.toolkit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitSystemManagerTest {

    @Test
    public void convertsBetweenUnitsAtADpi() {
        UnitSystemManager inch = new UnitSystemManager(UnitSystem.INCH, 72);
        // METRIC counts 3600 per inch, so 1800 metric is half an inch.
        assertEquals(3600.0, inch.toUnit(1.0, UnitSystem.METRIC), 0);
        assertEquals(72.0, inch.toUnit(1.0, UnitSystem.PIXEL), 0);
        assertEquals(2.54, inch.toUnit(1.0, UnitSystem.CENTIMETER), 1e-3);
        assertEquals(0.5, inch.fromMetric(1800), 0);

        UnitSystemManager cm = UnitSystemManager.getDefault(UnitSystem.CENTIMETER);
        assertEquals(2.0, cm.toUnit(5.08, UnitSystem.INCH), 1e-4);
        // 5.08 cm is 2 inches, so 192 pixels implies the default manager uses 96 dpi.
        assertEquals(192.0, cm.toPixel(5.08), 0);
        assertEquals(5.08, cm.fromMetric(7200), 1e-2);

        UnitSystemManager pixel = new UnitSystemManager(UnitSystem.PIXEL, 96);
        assertEquals(2.54, pixel.toCentimeter(96), 1e-4);
        assertEquals(7200.0, pixel.toMetric(192), 1e-9);
        assertEquals(25.4, UnitSystemHelper.pixelToMillimeter(96, 96), 1e-3);
        assertEquals(3600.0, UnitSystemHelper.millimeterToMetric(25.4), 0.1);
        assertEquals(25.4, UnitSystemHelper.metricToMillimeter(3600), 1e-2);
    }

    @Test
    public void pixelsToInchesKeepFractions() {
        // 144 px at 96 dpi is 1.5 in. A delta of 0 catches any integer rounding.
        assertEquals(1.5, new UnitSystemManager(UnitSystem.PIXEL, 96).toUnit(144, UnitSystem.INCH), 0);
    }
}
