// Stand-in for the SAP BusinessObjects SDK: a part of a list of values: its members, and whether a search left values out.
package com.sap.sl.lov;

import java.util.List;

public record LovValuesImpl(List<?> getMembers, boolean isPartialResult) implements LovValues {
}
