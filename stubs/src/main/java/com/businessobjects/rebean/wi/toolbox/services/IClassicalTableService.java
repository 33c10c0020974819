// Stand-in for the SAP BusinessObjects SDK: IClassicalTableService (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IClassicalTableService {

}
