// Stand-in for the SAP BusinessObjects SDK: ContainerException (declaration only).
package com.businessobjects.cdz_inproc.client;

public class ContainerException extends RuntimeException {

}
