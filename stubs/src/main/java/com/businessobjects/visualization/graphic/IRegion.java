// Stand-in for the SAP BusinessObjects SDK (CVOM): a region of a drawn chart (a bar, a sector, a legend item...), known by its id path.
package com.businessobjects.visualization.graphic;

public interface IRegion {
    String getId();
}
