package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.sdk.core.context.IContext;

public class ReportElementsHelper {

	/**
	 * @return the report of the given RID in the document's report structure
	 */
	public static IRSReport getReportByRID(IContext context, IDocumentInstance doc, String reportID) {
		return DocumentHelper.getReportStructure(context, doc).getReportByRID(Integer.parseInt(reportID));
	}

	/**
	 * @return the name of the report of the given RID, null when there is none
	 */
	public static String getReportNameByRID(IContext context, IDocumentInstance doc, String reportID) {
		IRSReport report = getReportByRID(context, doc, reportID);
		return report == null ? null : report.getName();
	}
}
