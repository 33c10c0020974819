// Stand-in for the SAP BusinessObjects SDK: the properties of an area whose id holds the filter (null: all), by category: the first part of their id.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.common.model.props.PropertyBagImpl;
import com.businessobjects.rebean.common.model.props.PropertyDef;
import com.businessobjects.rebean.wi.model.reportspec.visualization.AreaImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.sdk.core.context.IContext;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisualizationPropertiesHelperImpl implements IVisualizationPropertiesHelper {
    private record CategoryImpl(String getName, List<IProperty> getProperties) implements ICategory {}

    public Iterable<ICategory> getCategories(IContext context, IArea area, String filter) {
        PropertyBagImpl bag = new PropertyBagImpl("", ((AreaImpl) area).properties());
        Map<String, List<IProperty>> categories = new LinkedHashMap<>();
        bag.values().keySet().stream().filter(id -> filter == null || id.contains(filter))
                .forEach(id -> categories.computeIfAbsent(id.split("/")[0], c -> new ArrayList<>()).add(bag.getPropertyByDef(new PropertyDef(id))));
        return categories.entrySet().stream().map(e -> (ICategory) new CategoryImpl(e.getKey(), e.getValue())).toList();
    }
}
