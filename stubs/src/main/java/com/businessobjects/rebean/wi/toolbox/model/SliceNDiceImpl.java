// Stand-in for the SAP BusinessObjects SDK: the slice and dice of a block: the kind of block it makes (a visualization: of which type) and the elements of each zone, in order.
package com.businessobjects.rebean.wi.toolbox.model;

import com.businessobjects.rebean.wi.model.reportspec.RSDynamicBlockImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SliceNDiceImpl implements ISliceNDice {
    public final RSDynamicBlockImpl block;
    public SliceNDiceType type;
    public IVisualizationType visualization;
    public final Map<SliceNDiceZoneType, List<ISliceNDiceElement>> zones = new LinkedHashMap<>();

    public SliceNDiceImpl(RSDynamicBlockImpl block) {
        this.block = block;
        this.type = block.type();
        block.zoneTypes().forEach(t -> zones.put(t, new ArrayList<>()));
    }

    public ISliceNDiceZone getZone(SliceNDiceZoneType type) { return () -> zones.get(type); }
    public Set<SliceNDiceZoneType> getZoneTypes() { return zones.keySet(); }
}
