// Stand-in for the SAP BusinessObjects SDK: a crosstab: its cells in the horizontal, vertical and body zones.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import java.util.List;

public class RSXTableImpl extends RSDynamicBlockImpl implements IRSXTable {
    public SliceNDiceType type() { return SliceNDiceType.XTABLE; }
    public List<SliceNDiceZoneType> zoneTypes() { return List.of(SliceNDiceZoneType.HORIZONTAL, SliceNDiceZoneType.VERTICAL, SliceNDiceZoneType.BODY); }
}
