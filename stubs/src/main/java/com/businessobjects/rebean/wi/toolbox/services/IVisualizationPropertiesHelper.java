// Stand-in for the SAP BusinessObjects SDK: the properties of a visualization area by category (see VisualizationPropertiesHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.sdk.core.context.IContext;

public interface IVisualizationPropertiesHelper {
    interface ICategory {
        String getName();
        Iterable<IProperty> getProperties();
    }

    Iterable<ICategory> getCategories(IContext context, IArea area, String filter);
}
