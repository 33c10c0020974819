// Stand-in for the SAP BusinessObjects SDK: an area of a visualization (see AreaImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import java.util.List;

public interface IArea {
    String getID();
    List<IArea> getAreas();
}
