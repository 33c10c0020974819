// Stand-in for the SAP BusinessObjects SDK: ContainerInfo (declaration only).
package com.businessobjects.cdz_inproc.client;

public class ContainerInfo {

}
