// Stand-in for the SAP BusinessObjects SDK: makes empty fields and property bags.
package com.sap.sl.common;

public class CommonFactory {
    public static final CommonFactory eINSTANCE = new CommonFactory();

    public Field createField() { return new FieldImpl(); }
    public PropertyBag createPropertyBag() { return new PropertyBagImpl(); }
}
