// Stand-in for the SAP BusinessObjects SDK: the feed distributions of a chart (see FeedDistributionServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.sdk.core.context.IContext;

public interface IFeedDistributionService {
    int getDistributionCount(IContext context, IRSVisualization visualization);
    int getCurrentDistribution(IContext context, IRSVisualization visualization);
    int getOriginalDistribution(IContext context, IRSVisualization visualization);
    void setCurrentDistribution(IContext context, IRSVisualization visualization, int index);
}
