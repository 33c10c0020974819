// Stand-in for the SAP BusinessObjects SDK: ICompatibleObjectsHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface ICompatibleObjectsHelper {

}
