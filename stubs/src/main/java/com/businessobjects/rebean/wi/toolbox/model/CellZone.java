// Stand-in for the SAP BusinessObjects SDK: where on a cell something is dropped: on it, or before or after it.
package com.businessobjects.rebean.wi.toolbox.model;

public enum CellZone {
    CENTER, LEFT, RIGHT, TOP, BOTTOM
}
