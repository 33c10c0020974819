// Stand-in for the SAP BusinessObjects SDK: a table: its children are its cells, one column each, in the body zone.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import java.util.List;

public class RSDynamicBlockImpl extends RSReportElementImpl implements IRSDynamicBlock {
    public SliceNDiceType type() { return SliceNDiceType.VTABLE; }
    public List<SliceNDiceZoneType> zoneTypes() { return List.of(SliceNDiceZoneType.BODY); }
}
