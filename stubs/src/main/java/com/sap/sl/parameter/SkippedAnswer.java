// Stand-in for the SAP BusinessObjects SDK: the answer of an optional prompt left unanswered (declared for the toolkit's checks).
package com.sap.sl.parameter;

public interface SkippedAnswer extends Answer {
}
