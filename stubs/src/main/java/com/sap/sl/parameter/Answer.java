// Stand-in for the SAP BusinessObjects SDK: Answer (declaration only).
package com.sap.sl.parameter;

public interface Answer {

}
