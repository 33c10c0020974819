// Stand-in for the SAP BusinessObjects SDK: a failure of the in-process container.
package com.businessobjects.cdz_inproc.client;

public class ContainerException extends RuntimeException {
    public ContainerException(String message) { super(message); }
}
