// Stand-in for the SAP BusinessObjects SDK: a gradient, a value of a colour property (the stand-in's templates give none).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IGradient {
    Object getOrientation();
    Object getStartingColor();
    Object getEndingColor();
}
