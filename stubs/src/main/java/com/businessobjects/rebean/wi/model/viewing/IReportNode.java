// Stand-in for the SAP BusinessObjects SDK: IReportNode (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNode {

}
