// Stand-in for the SAP BusinessObjects SDK: a formatting property of a report element (see PropertyImpl).
package com.businessobjects.rebean.common.model.props;

public interface IProperty {
    String getID();
    Object getValue();
}
