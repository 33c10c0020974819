// Stand-in for the SAP BusinessObjects SDK: the slice and dice of a block (see SliceNDiceImpl).
package com.businessobjects.rebean.wi.toolbox.model;

import java.util.Set;

public interface ISliceNDice {
    ISliceNDiceZone getZone(SliceNDiceZoneType type);
    Set<SliceNDiceZoneType> getZoneTypes();
}
