// Stand-in for the SAP BusinessObjects SDK: a typed value: a text, a number or a date; fields of one type and value are equal.
package com.sap.sl.common;

import com.sap.sl.datasource.DataType;
import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class FieldImpl implements Field, Serializable {
    private FieldType type;
    private Object value;

    public FieldImpl() {}
    public FieldImpl(FieldType type, Object value) { this.type = type; this.value = value; }

    /** The field of a value of an object: a number for a numeric object, else the text. */
    public static Field of(DataType type, String value) {
        return type == DataType.NUMERIC ? new FieldImpl(FieldType.DOUBLE, Double.valueOf(value)) : new FieldImpl(FieldType.STRING, value);
    }

    public FieldType getType() { return type; }
    public String getString() { return type == FieldType.STRING ? (String) value : null; }
    public Double getDouble() { return (Double) value; }
    public Date getDate() { return (Date) value; }
    public void setString(String value) { type = FieldType.STRING; this.value = value; }
    public void setDouble(Double value) { type = FieldType.DOUBLE; this.value = value; }
    public void setDate(Date value) { type = FieldType.DATE; this.value = value; }

    public boolean equals(Object other) { return other instanceof FieldImpl f && f.type == type && Objects.equals(f.value, value); }
    public int hashCode() { return Objects.hash(type, value); }
}
