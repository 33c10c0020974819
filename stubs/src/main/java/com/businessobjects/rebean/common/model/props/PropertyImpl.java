// Stand-in for the SAP BusinessObjects SDK: a property: its id, its value and the bag of the properties below it.
package com.businessobjects.rebean.common.model.props;

public record PropertyImpl(String getID, Object getValue, IPropertyBag bag) implements IProperty {
}
