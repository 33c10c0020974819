// Stand-in for the SAP BusinessObjects SDK: a variable of an SAP BW data source (declared for the toolkit's checks).
package com.sap.sl.parameter;

public interface SapBwVariable extends Parameter {
}
