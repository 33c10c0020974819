// Stand-in for the SAP BusinessObjects SDK: a column of a list of values: the name and id of its object.
package com.sap.sl.lov;

public record LovColumnImpl(String getCaption, String getProperyName) implements LovColumn {
}
