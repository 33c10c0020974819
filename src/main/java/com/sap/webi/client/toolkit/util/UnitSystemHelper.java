/*
 * Converts lengths between a metric unit of 1/3600 inch, inches, pixels at a given DPI,
 * centimeters, millimeters and points, and rounds or formats the results. Every method is static
 * and stateless. Pixel conversions scale by dpi, and centimeter and millimeter values pass through
 * the fixed factor of 141.7329 metric units per millimeter.
 */
package com.sap.webi.client.toolkit.util;

public class UnitSystemHelper {
    public final static int DEFAULT_DPI = 96;

    /*
     * 3600 metric units = 1 inch
     */

    public static double metricToInch(double m) {
        return (m / 3600.0);
    }

    public static double metricTo72Inch(double m) {
        return (m / 3600.0 * 72.0);
    }

    /**
     * Example: 3600 metric units at 96 dpi gives 96 pixels, and the result is not rounded.
     */
    public static double metricToPixel(double m, int dpi) {
        final double METRIC2PIXEL = (dpi / 3600.0);
        return m * METRIC2PIXEL;
    }

    public static double metricToCentimeter(double m) {
        return metricToMillimeter(m) / 10.0;
    }

    public static double metricToMillimeter(double m) {
        double mm = m * 0.007056;
        return mm;
    }

    public static double inchToMetric(double ich) {
        return (ich * 3600.0);
    }

    public static double inchToPixel(double ich, int dpi) {
        // Unlike metricToPixel, this rounds to a whole pixel: 0.5 inch at 96 dpi gives 48.0.
        return Math.round(ich * dpi);
    }

    public static double pixelToMetric(double px, int dpi) {
        final double PIXEL2METRIC = (3600.0 / dpi);
        return px * PIXEL2METRIC;
    }

    /**
     * delta is taken in centimeters and added after the pixel conversion: 96 px at 96 dpi with
     * delta 1 gives 3600 + 1417.329.
     */
    public static double pixelToMetricWithDelta(double px, int dpi, double delta) {
        final double PIXEL2METRIC = (3600.0 / dpi);
        return px * PIXEL2METRIC + centimeterToMetric(delta);
    }

    public static double pixelToInch(double px, int dpi) {
        return (px / dpi);
    }

    public static double pixelToMillimeter(int px, int dpi) {
        final double PIXEL2MILLIMETER = (3600.0 / dpi / 141.7329);
        return px * PIXEL2MILLIMETER;
    }

    public static double pixelToCentimeter(double px, int dpi) {
        final double PIXEL2MILLIMETER = (3600.0 / dpi / 141.7329);
        final double PIXEL2CENTIMETER = (PIXEL2MILLIMETER / 10.0);
        return px * PIXEL2CENTIMETER;
    }

    public static double pixelToPoint(double px) {
        return px * 50.0;
    }

    public static double centimeterToMetric(double cm) {
        return millimeterToMetric(cm * 10.0);
    }

    public static double millimeterToMetric(double mm) {
        return (mm * 141.7329);
    }

    /**
     * Example at 96 dpi: one centimeter is about 37.795 pixels, so 1 cm rounds to 38.
     */
    public static double centimeterToPixel(double cm, double dpi) {
        double CENTIMETER2PIXEL = (dpi * 141.7329 / 3600.0);
        CENTIMETER2PIXEL *= 10.0;
        return (Math.round(cm * CENTIMETER2PIXEL));
    }

    // rounds to two decimal places
    public static float round(double d) {
        d = d * 100.0;
        d = Math.round(d);
        d = d / 100.0;
        return (float) d;
    }

    /**
     * Math.round returns an int here, which is widened back to float before the division.
     */
    public static float round(float f) {
        f = f * 100.0F;
        f = Math.round(f);
        f = f / 100.0F;
        return f;
    }

    public static String formatDouble(Double d) {
        // The decimal separator follows the default locale.
        return String.format("%.2f", d);
    }

    public static int scaleFontSize(int size) {
        // scales the size by 72/54, rounding half down
        double factor = 1.3333333333333333;
        // Example: size 10 gives 13.33, which is kept as 13, and size 11 gives 14.67, which is
        // raised to 15.
        double t = size * factor;
        int it = (int) t;
        if (t - it > 0.5)
            it++;

        return it;
    }
}
