// Stand-in for the SAP BusinessObjects SDK: Strings, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.dictionary.service;

import java.util.*;

public class Strings {
    public static String getUniqueName(String a0, List<String> a1, Object a2, Object a3, Object a4) { throw new UnsupportedOperationException(); }
}
