// Stand-in for the SAP BusinessObjects SDK: a slice of a list of values: where it starts and how many members it holds.
package com.sap.sl.lov;

public record MemberIntervalImpl(int getStartIndex, int getSize) implements MemberInterval {
}
