// Stand-in for the SAP BusinessObjects SDK: IReportNode, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNode {

}
