// Stand-in for the SAP BusinessObjects SDK: atomizes names so that they compare with ==.
package com.businessobjects.rebean.internal.xml;

public interface IXmlNameTable {
    String add(String name);
}
