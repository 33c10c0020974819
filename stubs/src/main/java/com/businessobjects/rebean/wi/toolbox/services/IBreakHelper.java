// Stand-in for the SAP BusinessObjects SDK: IBreakHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IBreakHelper {

}
