// Stand-in for the SAP BusinessObjects SDK: a node of a document's report map (see RSReportImpl).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNode {

}
