// Stand-in for the SAP BusinessObjects SDK: a colour assigned to a data point.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import java.io.Serializable;

public class RGBAColor implements Serializable {
}
