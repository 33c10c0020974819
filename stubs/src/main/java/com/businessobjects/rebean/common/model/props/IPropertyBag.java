// Stand-in for the SAP BusinessObjects SDK: a set of properties (see PropertyBagImpl).
package com.businessobjects.rebean.common.model.props;

import java.util.List;

public interface IPropertyBag {
    List<PropertyDef> getPropertyDefs();
    IProperty getPropertyByDef(PropertyDef def);
}
