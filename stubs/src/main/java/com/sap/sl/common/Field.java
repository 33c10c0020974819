// Stand-in for the SAP BusinessObjects SDK: a typed value: a text, a number or a date (see FieldImpl).
package com.sap.sl.common;

import java.util.Date;

public interface Field {
    FieldType getType();
    String getString();
    Double getDouble();
    Date getDate();
    void setString(String value);
    void setDouble(Double value);
    void setDate(Date value);
}
