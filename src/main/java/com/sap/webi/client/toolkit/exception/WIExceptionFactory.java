/*
 * Builds WIException objects: shared constants for fixed errors, or new ones from a cause, a
 * message, or several message parts.
 */
package com.sap.webi.client.toolkit.exception;

public class WIExceptionFactory {
    public static final WIException DEPLOYMENTNOTSUPPORTED = new WIException ("Unknown deployment");
    public static final WIException CONNECTIONNOTSUPPORTED = new WIException ("Unknown connection");
    public static final WIException NOTLOGGED = new WIException ("Enterprise session is null");
    public static final WIException ALREADYLOGGED = new WIException ("User already logged");

    /**
     * Create new WIException object regarding thrown exception
     * 
     * @param ex thrown exception
     * @return created exception 
     */
    public static WIException create(Exception ex)
    {
        return new WIException(ex);
    }

    public static WIException create(final String msg)
    {
        return new WIException(msg);
    }
    
    /**
     * Joins the parts with a space after each one, so "a", "b" gives "a b " with a trailing space;
     * a null element appends "null", and no arguments give an empty message.
     */
    public static WIException create(final String... msg) {
        StringBuffer buffer = new StringBuffer();
        for (String s : msg) {
            buffer.append(s).append(" ");
        }
        return new WIException(buffer.toString());
    }    
}
