// Stand-in for the SAP BusinessObjects SDK: the feed distributions of a chart: distribution i moves its dimensions i places on along the places the dimension feeds hold (0: as fed).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public class FeedDistributionServiceImpl implements IFeedDistributionService {
    public int getDistributionCount(IContext context, IRSVisualization visualization) { return Math.max(1, dimensions(visualization).size()); }
    public int getCurrentDistribution(IContext context, IRSVisualization visualization) { return ((RSXElementImpl) visualization).distribution; }
    /** Distributions are counted from the feeding as made. */
    public int getOriginalDistribution(IContext context, IRSVisualization visualization) { return 0; }

    public void setCurrentDistribution(IContext context, IRSVisualization visualization, int index) {
        RSXElementImpl x = (RSXElementImpl) visualization;
        List<RSCellImpl> cells = dimensions(visualization);
        List<SliceNDiceZoneType> places = cells.stream().map(c -> c.zone).toList();
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).zone = places.get(Math.floorMod(i + index - x.distribution, cells.size()));
        }
        x.distribution = index;
    }

    /** The cells of the dimension feeds, feed by feed. */
    private static List<RSCellImpl> dimensions(IRSVisualization visualization) {
        RSXElementImpl x = (RSXElementImpl) visualization;
        return x.feeds().stream().filter(f -> !f.measure()).flatMap(f -> x.cells(f.zone()).stream()).toList();
    }
}
