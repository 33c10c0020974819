// Stand-in for the SAP BusinessObjects SDK: the kinds of event XmlReader stops on.
package com.businessobjects.rebean.internal.xml;

public enum XmlEventType {
    START_DOCUMENT, START_ELEMENT, END_ELEMENT, TEXT, END_DOCUMENT
}
