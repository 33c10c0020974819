// Stand-in for the SAP BusinessObjects SDK: a marker (the shape of a point of a chart), known by its id.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IMarker {
    String getID();
}
