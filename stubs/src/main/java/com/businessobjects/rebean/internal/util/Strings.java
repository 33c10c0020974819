// Stand-in for the SAP BusinessObjects SDK: null/empty string helpers.
package com.businessobjects.rebean.internal.util;

public final class Strings {
    public static String nullForEmpty(String s) {
        return isEmpty(s) ? null : s;
    }

    public static String emptyForNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
