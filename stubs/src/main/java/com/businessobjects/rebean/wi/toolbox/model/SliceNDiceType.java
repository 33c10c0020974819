// Stand-in for the SAP BusinessObjects SDK: the kinds of block a slice and dice makes.
package com.businessobjects.rebean.wi.toolbox.model;

public enum SliceNDiceType {
    VTABLE, XTABLE, VISUALIZATION
}
