// Stand-in for the SAP BusinessObjects SDK: the block a slice and dice made, and the mapping of the old block's cells to the new ones.
package com.businessobjects.rebean.wi.toolbox.model;

import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import java.util.Map;

public class SNDBlockCreationResult {
    private final IRSDynamicBlock block;
    private final Map<IRSCell, IRSCell> mapping;

    public SNDBlockCreationResult(IRSDynamicBlock block, Map<IRSCell, IRSCell> mapping) {
        this.block = block;
        this.mapping = mapping;
    }

    public IRSDynamicBlock getBlock() { return block; }
    public Map<IRSCell, IRSCell> getMapping() { return mapping; }
}
