// Stand-in for the SAP BusinessObjects SDK: string helpers of the dictionary: a name not yet used.
package com.sap.sl.sdk.dictionary.service;

import java.util.List;

public class Strings {
    /** The name itself when free, else the name followed by the first free number in parentheses. */
    public static String getUniqueName(String name, List<String> names, Object a2, Object a3, Object a4) {
        int n = 0;
        String unique = name;
        while (names.contains(unique)) {
            unique = name + " (" + ++n + ")";
        }
        return unique;
    }
}
