// Stand-in for the SAP BusinessObjects SDK: the settings of the in-process container.
package com.businessobjects.cdz_inproc.client;

public class ContainerInfo {

}
