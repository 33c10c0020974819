// Stand-in for the SAP BusinessObjects SDK: the image format of a sample visualization (the name of its ImageIO format).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public enum OutputType {
    PNG
}
