// Stand-in for the SAP BusinessObjects SDK: a zone of a block's slice and dice (tables: horizontal, vertical, body), known by its id.
package com.businessobjects.rebean.wi.toolbox.model;

import java.io.Serializable;

public record SliceNDiceZoneType(String getID) implements Serializable {
    public static final SliceNDiceZoneType HORIZONTAL = new SliceNDiceZoneType("HORIZONTAL");
    public static final SliceNDiceZoneType VERTICAL = new SliceNDiceZoneType("VERTICAL");
    public static final SliceNDiceZoneType BODY = new SliceNDiceZoneType("BODY");
}
