// Stand-in for the SAP BusinessObjects SDK: one property value of a repository object.
package com.crystaldecisions.celib.properties;

public class Property {
    private final Object value;

    public Property(Object value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
