// Stand-in for the SAP BusinessObjects SDK: IUIBreakHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IUIBreakHelper {

}
