// Stand-in for the SAP BusinessObjects SDK: HtmlWriter could not write to its Writer.
package com.businessobjects.rebean.internal.markup;

public class HtmlException extends Exception {
    public HtmlException(Throwable cause) {
        super(cause);
    }
}
