// Stand-in for the SAP BusinessObjects SDK: the slice and dice of a table or crosstab: its cells by zone; turned into a crosstab, measures go to the body and the other objects down its side, into a table all in order; a new block of copied cells.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSDynamicBlockImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSXTableImpl;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceActionPlan;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceElement;
import com.businessobjects.rebean.wi.toolbox.model.SNDBlockCreationResult;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceImpl;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.MeasureExpression;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SliceNDiceServiceImpl implements ISliceNDiceService {
    private static RSDynamicBlockImpl block(SliceNDiceType type) {
        return type == SliceNDiceType.XTABLE ? new RSXTableImpl() : new RSDynamicBlockImpl();
    }

    public ISliceNDiceActionPlan startSliceNDiceActionPlan(IContext context, IRSDynamicBlock block) {
        SliceNDiceImpl snd = new SliceNDiceImpl((RSDynamicBlockImpl) block);
        block.getChildren().forEach(c -> snd.zones.get(((RSCellImpl) c).zone).add((RSCellImpl) c));
        return () -> snd;
    }

    public void setType(IContext context, ISliceNDice snd, SliceNDiceType type) {
        SliceNDiceImpl s = (SliceNDiceImpl) snd;
        List<ISliceNDiceElement> elements = new ArrayList<>();
        s.zones.values().forEach(elements::addAll);
        s.type = type;
        s.zones.clear();
        block(type).zoneTypes().forEach(t -> s.zones.put(t, new ArrayList<>()));
        for (ISliceNDiceElement e : elements) {
            boolean measure = e.getExpression().getSingleExpression() instanceof MeasureExpression;
            s.zones.get(type != SliceNDiceType.XTABLE || measure ? SliceNDiceZoneType.BODY : SliceNDiceZoneType.VERTICAL).add(e);
        }
    }

    public SNDBlockCreationResult createBlockBySliceNDiceWithResult(IContext context, ISliceNDice snd) {
        SliceNDiceImpl s = (SliceNDiceImpl) snd;
        RSReportStructureImpl structure = s.block.structure();
        RSDynamicBlockImpl block = block(s.type);
        structure.initialize(block);
        Map<IRSCell, IRSCell> mapping = new LinkedHashMap<>();
        s.zones.forEach((zone, elements) -> elements.forEach(e -> {
            RSCellImpl cell = structure.copy((RSCellImpl) e, new HashMap<>());
            cell.zone = zone;
            block.add(-1, cell);
            mapping.put((IRSCell) e, cell);
        }));
        return new SNDBlockCreationResult(block, mapping);
    }
}
