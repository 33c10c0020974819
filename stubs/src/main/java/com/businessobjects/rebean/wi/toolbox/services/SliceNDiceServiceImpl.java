// Stand-in for the SAP BusinessObjects SDK: the slice and dice of a table, crosstab or chart: its cells by zone; turned into a crosstab, measures go to the body and the other objects down its side, into a table all in order, into a chart to the feeds of its type; a new block of copied cells.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSDynamicBlockImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSXTableImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RSVisualizationImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceActionPlan;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceElement;
import com.businessobjects.rebean.wi.toolbox.model.SNDBlockCreationResult;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceImpl;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.sdk.core.context.IContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class SliceNDiceServiceImpl implements ISliceNDiceService {
    private static RSDynamicBlockImpl block(SliceNDiceType type, IVisualizationType visualization) {
        if (type == SliceNDiceType.VISUALIZATION) {
            RSVisualizationImpl chart = new RSVisualizationImpl();
            chart.visualization = visualization;
            return chart;
        }
        return type == SliceNDiceType.XTABLE ? new RSXTableImpl() : new RSDynamicBlockImpl();
    }

    public ISliceNDiceActionPlan startSliceNDiceActionPlan(IContext context, IRSDynamicBlock block) {
        SliceNDiceImpl snd = new SliceNDiceImpl((RSDynamicBlockImpl) block);
        block.getChildren().forEach(c -> snd.zones.get(((RSCellImpl) c).zone).add((RSCellImpl) c));
        snd.visualization = block instanceof RSXElementImpl x ? x.visualization : null;
        return () -> snd;
    }

    /** A visualization of no type given: a column chart. */
    public void setType(IContext context, ISliceNDice snd, SliceNDiceType type) {
        if (type == SliceNDiceType.VISUALIZATION) {
            setType(context, snd, VisualizationTypeImpl.chart("businessgraphics/vertical_bar"));
        } else {
            setType((SliceNDiceImpl) snd, type, null, (measure, zones) -> type != SliceNDiceType.XTABLE || measure ? SliceNDiceZoneType.BODY : SliceNDiceZoneType.VERTICAL);
        }
    }

    /** Objects go to the feeds of the type that take them (see VisualizationTypeImpl.feedFor); those no feed takes are left out. */
    public void setType(IContext context, ISliceNDice snd, IVisualizationType type) {
        setType((SliceNDiceImpl) snd, SliceNDiceType.VISUALIZATION, type, (measure, zones) -> ((VisualizationTypeImpl) type).feedFor(measure, z -> zones.get(z).size()));
    }

    private static void setType(SliceNDiceImpl s, SliceNDiceType type, IVisualizationType visualization,
            BiFunction<Boolean, Map<SliceNDiceZoneType, List<ISliceNDiceElement>>, SliceNDiceZoneType> zone) {
        List<ISliceNDiceElement> elements = new ArrayList<>();
        s.zones.values().forEach(elements::addAll);
        s.type = type;
        s.visualization = visualization;
        s.zones.clear();
        block(type, visualization).zoneTypes().forEach(t -> s.zones.put(t, new ArrayList<>()));
        for (ISliceNDiceElement e : elements) {
            SliceNDiceZoneType z = zone.apply(VisualizationTypeImpl.measure(e.getExpression()), s.zones);
            if (z != null) {
                s.zones.get(z).add(e);
            }
        }
    }

    public SNDBlockCreationResult createBlockBySliceNDiceWithResult(IContext context, ISliceNDice snd) {
        SliceNDiceImpl s = (SliceNDiceImpl) snd;
        RSReportStructureImpl structure = s.block.structure();
        RSDynamicBlockImpl block = block(s.type, s.visualization);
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
