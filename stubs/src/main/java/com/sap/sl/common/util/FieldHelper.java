// Stand-in for the SAP BusinessObjects SDK: field comparison (same type and value).
package com.sap.sl.common.util;

import com.sap.sl.common.Field;
import java.util.Objects;

public class FieldHelper {
    public static boolean compare(Field first, Field second) { return Objects.equals(first, second); }
}
