// Stand-in for the SAP BusinessObjects SDK: unchecked failure of XmlReader (bad XML, read past the end).
package com.businessobjects.rebean.internal.xml;

public class XmlException extends RuntimeException {
    public XmlException(String message, Throwable cause) {
        super(message, cause);
    }
}
