// Stand-in for the SAP BusinessObjects SDK: an extended element (a chart or custom element): its type, template, feed distribution and colours assigned; its cells are the objects fed, each in the zone of its feed.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationDataContext;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RGBAColor;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class RSXElementImpl extends RSDynamicBlockImpl implements IRSXElement {
    public IVisualizationType visualization;
    /** The template set (null: the engine's default). */
    public String template;
    /** The feed distribution shown, counted from the feeding as made (see FeedDistributionServiceImpl). */
    public int distribution;
    public final LinkedHashMap<IVisualizationDataContext, RGBAColor> colors = new LinkedHashMap<>();

    public SliceNDiceType type() { return SliceNDiceType.VISUALIZATION; }
    public List<SliceNDiceZoneType> zoneTypes() { return feeds().stream().map(VisualizationTypeImpl.Feed::zone).toList(); }
    public List<VisualizationTypeImpl.Feed> feeds() { return ((VisualizationTypeImpl) visualization).feeds(); }

    /** The cells fed into that zone. */
    public List<RSCellImpl> cells(SliceNDiceZoneType zone) {
        return children.stream().map(c -> (RSCellImpl) c).filter(c -> zone.equals(c.zone)).toList();
    }

    /** Feeds the cell into the feed of its kind that takes it (see VisualizationTypeImpl.feedFor); no feed of its kind: it is left out. */
    public void feed(RSCellImpl cell) {
        cell.zone = ((VisualizationTypeImpl) visualization).feedFor(VisualizationTypeImpl.measure(cell.expression), z -> cells(z).size());
        if (cell.zone != null) {
            add(-1, cell);
        }
    }
}
