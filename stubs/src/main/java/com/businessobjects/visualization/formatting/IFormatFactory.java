// Stand-in for the SAP BusinessObjects SDK (CVOM): formats the values of charts.
package com.businessobjects.visualization.formatting;

public interface IFormatFactory {
}
