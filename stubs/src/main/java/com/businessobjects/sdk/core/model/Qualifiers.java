// Stand-in for the SAP BusinessObjects SDK: makes qualifiers.
package com.businessobjects.sdk.core.model;

public class Qualifiers {
    public static Qualifier named(String name) { return () -> name; }
}
