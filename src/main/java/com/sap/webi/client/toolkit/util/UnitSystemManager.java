/*
 * Converts values in one source unit system, fixed at construction, into metric, inch, pixel or
 * centimeter values, and back from metric, by handing each case to UnitSystemHelper. Pixel
 * conversions use the instance's DPI, which is 96 unless one is given. getDefault keeps one lazily
 * built manager per unit in a static map, so callers asking for the same unit share an instance
 * with the default DPI.
 */
package com.sap.webi.client.toolkit.util;

import java.util.HashMap;
import java.util.Map;

public class UnitSystemManager
{
    private UnitSystem _unitSystemSource;
    private int _dpi = UnitSystemHelper.DEFAULT_DPI;

    public UnitSystemManager(UnitSystem unit)
    {
        _unitSystemSource = unit;
    }

    public UnitSystemManager(UnitSystem unit, int dpi)
    {
        _dpi = dpi;
        _unitSystemSource = unit;
    }

    /**
     * The target unit picks the method, and that method then switches on the source unit, so both
     * must be handled. A unit that matches no case yields 0.0, and a null unit makes the switch
     * throw NullPointerException.
     */
    public double toUnit(double value, UnitSystem unit)
    {
        switch (unit)
        {
        case METRIC:
            return toMetric(value);
        case INCH:
            return toInch(value);
        case PIXEL:
            return toPixel(value);
        case CENTIMETER:
            return toCentimeter(value);
        }

        return 0.0;
    }

    /**
     * Example with a METRIC source at 96 dpi: 1800 becomes 48.0 pixels.
     */
    public double toPixel(double value)
    {
        switch (_unitSystemSource)
        {
        case METRIC:
            return UnitSystemHelper.metricToPixel(value, _dpi);
        case INCH:
            return UnitSystemHelper.inchToPixel(value, _dpi);
        case PIXEL:
            return value;
        case CENTIMETER:
            return UnitSystemHelper.centimeterToPixel(value, _dpi);
        }

        return 0.0;
    }

    public double toInch(double value)
    {
        switch (_unitSystemSource)
        {
        case METRIC:
            return UnitSystemHelper.metricToInch(value);
        case INCH:
            return value;
        case PIXEL:
            return UnitSystemHelper.pixelToInch(value, _dpi);
        case CENTIMETER:
            // Centimeters go through metric units first, so 2.54 cm gives about 1.000004 inch
            // because of the 141.7329 factor.
            return UnitSystemHelper.metricToInch(UnitSystemHelper.centimeterToMetric(value));
        }

        return 0.0;
    }

    public double toMetric(double value)
    {
        switch (_unitSystemSource)
        {
        case METRIC:
            return value;
        case INCH:
            return UnitSystemHelper.inchToMetric(value);
        case PIXEL:
            // Example with a PIXEL source at 96 dpi: 48 becomes 1800 metric units.
            return UnitSystemHelper.pixelToMetric(value, _dpi);
        case CENTIMETER:
            return UnitSystemHelper.centimeterToMetric(value);
        }

        return 0.0;
    }

    public double toCentimeter(double value)
    {
        switch (_unitSystemSource)
        {
        case METRIC:
            return UnitSystemHelper.metricToCentimeter(value);
        case INCH:
            return UnitSystemHelper.metricToCentimeter(UnitSystemHelper.inchToMetric(value));
        case PIXEL:
            return UnitSystemHelper.pixelToCentimeter(value, _dpi);
        case CENTIMETER:
            return value;
        }

        return 0.0;
    }

    /**
     * Inverse of toMetric: reads the argument as metric units and returns it in the source unit.
     */
    public double fromMetric(double metric)
    {
        switch (_unitSystemSource)
        {
        case METRIC:
            return metric;
        case INCH:
            return UnitSystemHelper.metricToInch(metric);
        case PIXEL:
            return UnitSystemHelper.metricToPixel(metric, _dpi);
        case CENTIMETER:
            return UnitSystemHelper.metricToCentimeter(metric);
        }

        return 0.0;
    }


    // one shared manager per unit system, created on first request
    private static Map<UnitSystem, UnitSystemManager> _defaults;

    /**
     * Managers made here use the default DPI, so another DPI needs the two-argument constructor
     * instead.
     */
    public static UnitSystemManager getDefault(UnitSystem unit)
    {
        if (_defaults == null)
        {
            _defaults = new HashMap<UnitSystem, UnitSystemManager>();
        }

        // A second request for the same unit returns the instance stored by the first.
        UnitSystemManager mgr = _defaults.get(unit);

        if (mgr == null)
        {
            mgr = new UnitSystemManager(unit);

            _defaults.put(unit, mgr);
        }

        return mgr;
    }
}
