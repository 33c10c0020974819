package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAbstractBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.rebean.wi.model.reportspec.IRSSection;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.rebean.wi.model.reportspec.PageZoneType;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.model.Initializer;
import com.sap.webi.client.toolkit.resource.LocaleEx;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.awt.Point;
import java.util.List;
import java.util.Locale;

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

	/**
	 * @return whether the element is a cell of a table
	 */
	public static boolean isTableCell(IRSReportElement element) {
		return element instanceof IRSCell && getTableCellParentTable(element) != null;
	}

	/**
	 * @return the table the element is in, null when it is in none
	 */
	public static IRSDynamicBlock getTableCellParentTable(IRSReportElement element) {
		IRSReportElementContainer parent = element.getParent();
		while (parent != null && !(parent instanceof IRSDynamicBlock)) {
			parent = parent.getParent();
		}
		return (IRSDynamicBlock) parent;
	}

	/**
	 * @return whether the element is an extended element (a visualization)
	 */
	public static boolean isXElement(IRSReportElement element) {
		return element instanceof IRSXElement;
	}

	/**
	 * @return whether the element is the master cell of a section: a cell in the bag of a section
	 */
	public static boolean isSectionCell(IRSReportElement element) {
		return element instanceof IRSCell && element.getParent() instanceof IRSBag
				&& element.getParent().getParent() instanceof IRSSection;
	}

	/**
	 * @return whether the element is the body of its report
	 */
	public static boolean isBody(IRSReportElement element) {
		return element.getParent() instanceof IRSReport
				&& ((IRSReport) element.getParent()).getPageZone(PageZoneType.BODY) == element;
	}

	/**
	 * Creates a free cell in the report structure of the document, with the formula when there is one,
	 * and puts it in the body of the report at the position when there is one.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static IRSReportElement createPredefinedCell(IContext context, IDocumentInstance doc, String reportID,
			IFormulaExpression expression, Point position) {
		IRSCell cell = CoreUtil.create(IRSCell.class, (Initializer) DocumentHelper.getReportStructure(context, doc));
		if (expression != null) {
			ServiceProvider.getReportElementHelper().setExpression(cell, expression);
		}
		if (position != null) {
			processAddReportElement(context, doc, reportID, cell, -1, -1, position, -1, null, LocaleEx.getDefault());
		}
		return cell;
	}

	/**
	 * @return a new table of the document, a column for each expression, not yet in a report
	 */
	public static IRSDynamicBlock createDefaultTable(IContext context, IDocumentInstance doc, List<IFormulaExpression> expressions) {
		return ServicesHelper.getReportBlockHelperService().createTable(context, doc, expressions);
	}

	/**
	 * Puts the element into a report: into the bag of the target BID (a section: its bag), else into the body,
	 * at the target row and point (taken on the page at its scale), then formats the document.
	 * 
	 * @param targetBid - -1 for the body
	 * @param targetRow - -1 if not available
	 * @param targetPointAsMetric - null if not available
	 * @param pscale - the scale of the page, -1 if not available
	 * @param direction - null to follow the locale
	 */
	public static void processAddReportElement(IContext context, IDocumentInstance doc, String reportID, IRSReportElement element,
			int targetBid, int targetRow, Point targetPointAsMetric, float pscale, ReadingDirection direction, Locale locale) {
		IRSReport report = getReportByRID(context, doc, reportID);
		IRSReportElement target = report.getReportElementByBID(targetBid);
		if (target instanceof IRSSection) {
			target = target.getChildren().get(0);
		}
		if (!(target instanceof IRSAbstractBag)) {
			target = report.getPageZone(PageZoneType.BODY);
		}
		if (direction == null) {
			direction = LocaleEx.isLocaleOrientationRTL(locale) ? ReadingDirection.RTL : ReadingDirection.LTR;
		}
		Point point = targetPointAsMetric == null ? new Point(-1, -1) : targetPointAsMetric;
		adjustMetricPointWithPageScale(pscale, point);
		ServiceProvider.getReportElementHelper().addReportElement((IRSAbstractBag) target, element, targetRow, point.y, point.x, direction);
		DocumentHelper.applyFormat(context, doc);
	}

	/**
	 * Brings a point taken on a page shown at a scale back to the report's metric points: divided by the scale.
	 * 
	 * @param pscale - the scale of the page, -1 if not available (the point stays as it is)
	 */
	public static void adjustMetricPointWithPageScale(float pscale, Point point) {
		if (pscale > 0) {
			point.setLocation(Math.round(point.x / pscale), Math.round(point.y / pscale));
		}
	}
}
