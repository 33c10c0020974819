// Stand-in for the SAP BusinessObjects SDK: a property of an area by its id (null if the area has none); the bag of a property: the properties below it.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.common.model.props.IPropertyBag;
import com.businessobjects.rebean.common.model.props.PropertyBagImpl;
import com.businessobjects.rebean.common.model.props.PropertyDef;
import com.businessobjects.rebean.common.model.props.PropertyImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.AreaImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.sdk.core.context.IContext;

public class PropertyServiceImpl implements IPropertyService {
    public IProperty getPropertyByDef(IContext context, IArea area, PropertyDef def) { return new PropertyBagImpl("", ((AreaImpl) area).properties()).getPropertyByDef(def); }
    public IPropertyBag getPropertyBag(IContext context, IProperty property) { return ((PropertyImpl) property).bag(); }
}
