// Stand-in for the SAP BusinessObjects SDK: the properties of visualization areas (see PropertyServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.common.model.props.IPropertyBag;
import com.businessobjects.rebean.common.model.props.PropertyDef;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.sdk.core.context.IContext;

public interface IPropertyService {
    IProperty getPropertyByDef(IContext context, IArea area, PropertyDef def);
    IPropertyBag getPropertyBag(IContext context, IProperty property);
}
