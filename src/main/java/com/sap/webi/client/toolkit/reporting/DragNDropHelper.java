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
import com.businessobjects.rebean.wi.toolbox.model.CellZone;
import com.businessobjects.rebean.wi.toolbox.services.ICompatibleObjectsHelper;
import com.businessobjects.rebean.wi.toolbox.services.IDropHelper;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.MeasureExpression;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.resource.LocaleEx;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class DragNDropHelper {

	/**
	 * @param context
	 * @param doc
	 * @param rid
	 * @param expressions
	 * @param targetBid - if not available set to -1 for default position
	 * @param targetCellZone - if not available set to CellZone.CENTER
	 * @param targetRow - if not available set to -1
	 * @param targetPointAsMetric - if not available (i.e rowID,colID will be used) (points in metrics, top-left of document origin)
	 * @param pscale - the scale of the page. -1 if not available
	 * @return
	 */
	public static IRSReportElement processDropExpressions(IContext context, IDocumentInstance doc, String rid,
			List<IFormulaExpression> expressions, int targetBid, CellZone targetCellZone, int targetRow,
			Point targetPointAsMetric, float pscale) {
		return processDropExpressions(context, doc, rid, expressions, targetBid, targetCellZone, targetRow,
			targetPointAsMetric, pscale, null);
	}

	public static IRSReportElement processDropExpressions(IContext context, IDocumentInstance doc, String rid,
		List<IFormulaExpression> expressions, int targetBid, CellZone targetCellZone, int targetRow,
		Point targetPointAsMetric, float pscale, Locale locale) {

		// A null locale falls back to LocaleEx.getDefault() before it is passed to
		// processAddReportElement.
		if (locale == null) {
			locale = LocaleEx.getDefault();
		}
		
		IRSReportElement retElem = null;
		
		IRSReport report = ReportElementsHelper.getReportByRID(context, doc, rid);
		IRSReportElement rsTarget = report.getReportElementByBID(targetBid);
		// An unknown targetBid logs an error and returns null; nothing is dropped.
		if(rsTarget == null) {
			WILogger.error(ReportElementsHelper.class,"Report element no found");
			return null;
		}
		
		//If dropping on center, ignore the target cell's expression when filtering
		IFormulaExpression expressionToIgnore = null;
		// On a center drop the cell's current expression is about to be replaced, so it must not
		// make the new expressions look incompatible.
		if (ReportElementsHelper.isTableCell(rsTarget) && CellZone.CENTER.equals(targetCellZone)) {
			expressionToIgnore = ((IRSCell) rsTarget).getCellContent().getExpression();
		}
		
		expressions = removeIncompatibleExpressions(context, doc, expressions, rsTarget, expressionToIgnore);
		
		// A null or empty list after filtering means nothing is dropped and null is returned.
		if(expressions != null && expressions.size() > 0) {
			IDropHelper dropHelper = ServiceProvider.getDropHelper();
			// A section target is replaced by its first child. A section with no children makes
			// iterator().next() throw NoSuchElementException.
			if(rsTarget instanceof IRSSection) {
				@SuppressWarnings("unchecked")
				Collection<? extends IRSReportElementContainer> c = rsTarget.getChildren();
				rsTarget = (IRSReportElement) c.iterator().next();
			}
			
			for (IFormulaExpression expr : expressions) {
				if (expr.getSingleExpression() != null) {
					WILogger.info(DragNDropHelper.class,"Dropping", expr.getSingleExpression().getName(), "-", expr.getSingleExpressionID());
				}
			}
			
			if(rsTarget instanceof IRSAbstractBag) {
				
				IRSReportElement block = null;
				// A single measure is dropped as a cell, anything else as a table
				
				IFormulaExpression theOneExpression = (expressions.size() == 1)?expressions.get(0) : null;
					
				if(theOneExpression != null && theOneExpression.getSingleExpression() instanceof MeasureExpression) {
					block = ReportElementsHelper.createPredefinedCell(context, doc, rid, null, null);
					ServiceProvider.getReportElementHelper().setExpression((IRSCell)block, theOneExpression);
				} 
				else
				{
					block = ReportElementsHelper.createDefaultTable(context, doc, expressions);
						
				}
  					
				ReportElementsHelper.processAddReportElement(context, doc, rid, block, targetBid, targetRow, targetPointAsMetric, pscale, null, locale);
				
				retElem = block;
			} else {
				if(rsTarget instanceof IRSCell) {
					
					String oldExpr = null;
					// The dimension name is captured before and after the drop so the section
					// title can follow the new dimension.
					if (ReportElementsHelper.isSectionCell(rsTarget)) {
						DictionaryExpression expr = ((IRSCell) rsTarget).getCellContent().getExpression().getSingleExpression();
						if (expr != null) {
							oldExpr = expr.getName();
						}
					}
					
					List<IRSReportElement> retElems = dropHelper.dropExpressions(expressions, (IRSCell)rsTarget, targetCellZone);
					
					if (ReportElementsHelper.isSectionCell(rsTarget)) {
						String newExpr = null;
						DictionaryExpression expr = ((IRSCell) rsTarget).getCellContent().getExpression().getSingleExpression();
						if (expr != null) {
							newExpr = expr.getName();
						}
						
						updateSectionName((IRSCell)rsTarget, oldExpr, newExpr);					
					}
					
					if(!retElems.isEmpty()) {
						retElem = retElems.get(0);
					}
					DocumentHelper.applyFormat(context, doc);
				} else if(rsTarget instanceof IRSXElement) {
					
					ServicesHelper.getVisualizationToolService().
							addFormulas(context,
							(IRSXElement)rsTarget,
							expressions);
					
					retElem = rsTarget;
					
					DocumentHelper.applyFormat(context, doc);
				}
			}
		}
		
		return retElem;
	}
	

	/**
	 * @param masterCell
	 * @param oldExpr
	 * @param newExpr
	 */
	private static void updateSectionName(IRSCell masterCell, String oldExpr, String newExpr) {
		// Both names are needed. Every occurrence of oldExpr in the section name is replaced, e.g.
		// "Year: Sales" with Year changed to Quarter becomes "Quarter: Sales".
		if (newExpr != null && oldExpr != null) {

			IRSReportElementContainer container = masterCell.getParent();
			// Only a master cell held by a bag directly under a section renames that section.
			if (container instanceof IRSBag && container.getParent() instanceof IRSSection) {
				IRSSection section = (IRSSection) container.getParent();
				String name = section.getName();

				name = name.replace(oldExpr, newExpr);
				section.setName(name);
			}
		}
	}

	/**
	 * @param context
	 * @param doc
	 * @param expressions
	 * @param rsTarget
	 * @param expression2Ignore
	 * @return
	 */
	public static List<IFormulaExpression> removeIncompatibleExpressions(IContext context, IDocumentInstance doc, List<IFormulaExpression> expressions,
		IRSReportElement rsTarget, IFormulaExpression expression2Ignore) {
		
		// Can return null. When a table cell's parent table is not found, nothing is assigned to
		// the result.
		List<IFormulaExpression> compatibleExpressions = null;
		IRSDynamicBlock dynamicblock = null;
		
		if(ReportElementsHelper.isTableCell(rsTarget)) {
			
			dynamicblock = ReportElementsHelper.getTableCellParentTable(rsTarget);
			
		} else if(ReportElementsHelper.isXElement(rsTarget)) {
			dynamicblock = (IRSDynamicBlock) rsTarget;
		} else {
			compatibleExpressions = expressions;
		}

		if (dynamicblock != null) {
			compatibleExpressions = new ArrayList<IFormulaExpression>();
			
			ICompatibleObjectsHelper helper = ServiceProvider.getCompatibleObjectsHelper();
			for (IFormulaExpression expression : expressions) {
				DictionaryExpression dpExpression = expression.getSingleExpression();
				
				//return compatible if the expression is not with single expression
				if (dpExpression == null) {
					compatibleExpressions.add(expression);
					continue;
				}
				
				if (helper.isCompatible(context, doc, dpExpression, dynamicblock, expression2Ignore)) {
					compatibleExpressions.add(expression);
				}
			}			
		} else {
			List<DictionaryExpression> dictionaryExpressionList = new ArrayList<DictionaryExpression>();
			for (IFormulaExpression expression : expressions) {
				DictionaryExpression dpExpression = expression.getSingleExpression();
				
				if (dpExpression != null) {
					dictionaryExpressionList.add(dpExpression);
				}					
			}
			//Dropping on document ...
			ICompatibleObjectsHelper helper = ServiceProvider.getCompatibleObjectsHelper();					
			// Dropping on the document checks the single expressions only as a group, and only
			// when there are two or more. If they are incompatible, the result becomes an empty
			// list.
			if (dictionaryExpressionList.size() > 1 && !helper.isCompatibleExpressions(context, doc, dictionaryExpressionList)) {
				if (compatibleExpressions != null)
					compatibleExpressions = new ArrayList<IFormulaExpression>();
			}
		}
		
		return compatibleExpressions;
	}
	
	/**
	 * @param context
	 * @param doc
	 * @param expressions
	 * @param rsTarget
	 * @return
	 */
	public static List<IFormulaExpression> removeIncompatibleExpressions(IContext context, IDocumentInstance doc, List<IFormulaExpression> expressions,
		IRSReportElement rsTarget) {
		return removeIncompatibleExpressions(context, doc, expressions, rsTarget, null);
	}

	/**
	 * @param context
	 * @param doc
	 * @param rid
	 * @param cell
	 * @param isCopy (true if copy, false is move)
	 * @param targetBid
	 * @param targetCellZone
	 * @param targetRow - if not availaible set to -1
	 * @param targetPointAsMetric - if not available (i.e rowID,colID will be used)
	 *  (points in metrics, top-left of document origin)
	 * @param pscale - the scale of the page. -1 if not available
	 * @return
	 */
	public static IRSReportElement processDropCell(IContext context, IDocumentInstance doc, String rid, IRSCell cell,
			boolean isCopy, int targetBid, CellZone targetCellZone, int targetRow, Point targetPointAsMetric, float pscale) {
		// Same as the overload below with bApply true, so formatting is always applied.
		return processDropCell(context, doc, rid, cell, isCopy, targetBid, targetCellZone, targetRow, targetPointAsMetric, pscale, true);
	}
	
	/**
	 * @param context
	 * @param doc
	 * @param rid
	 * @param cell
	 * @param isCopy (true if copy, false is move)
	 * @param targetBid
	 * @param targetCellZone
	 * @param targetRow - if not availaible set to -1
	 * @param targetPointAsMetric - if not available (i.e rowID,colID will be used)
	 *  (points in metrics, top-left of document origin)
	 * @param pscale - the scale of the page. -1 if not available
	 * @param bApply
	 * @return
	 */
	public static IRSReportElement processDropCell(IContext context, IDocumentInstance doc, String rid, IRSCell cell,
			boolean isCopy, int targetBid, CellZone targetCellZone, int targetRow, Point targetPointAsMetric, float pscale, boolean bApply) {
		
		List<IRSReportElement> retElems = null;
		
		IRSReport report = ReportElementsHelper.getReportByRID(context, doc, rid);
		IRSReportElement targetElem = report.getReportElementByBID(targetBid);
		if(targetElem == null) {
			WILogger.error(ReportElementsHelper.class,"Report element no found");
			return null;
		}
		
		IDropHelper dropHelper = ServiceProvider.getDropHelper();
		if(targetElem instanceof IRSSection) {
			@SuppressWarnings("unchecked")
			Collection<? extends IRSReportElementContainer> c = targetElem.getChildren();
			targetElem = (IRSReportElement) c.iterator().next();
		}
		
		List<IRSCell> cells = new ArrayList<IRSCell>();
		cells.add(cell);
		
		if(targetElem instanceof IRSAbstractBag) {
			// A missing point becomes (-1, -1) before page scaling, and y is passed before x.
			targetPointAsMetric = targetPointAsMetric == null ? new Point(-1, -1) : targetPointAsMetric;
			ReportElementsHelper.adjustMetricPointWithPageScale(pscale, targetPointAsMetric);
			if(isCopy) {
				retElems = dropHelper.copyCells(cells, (IRSAbstractBag)targetElem, targetRow, targetPointAsMetric.y, targetPointAsMetric.x);
			} else {
				retElems = dropHelper.dropCells(context, doc, cells, (IRSAbstractBag)targetElem, targetRow, targetPointAsMetric.y, targetPointAsMetric.x);
			}
		} else if(targetElem instanceof IRSCell) {
			// Moving a cell onto the CENTER zone of another cell swaps the two. Other zones move
			// it beside the target.
			boolean isSwap = !isCopy && (targetCellZone == CellZone.CENTER);
			boolean isMove = !isCopy && !isSwap;
			
			if(isCopy) {
				retElems = dropHelper.copyCells(cells, (IRSCell)targetElem, targetCellZone);
			} else if(isMove) {
				retElems = dropHelper.dropCells(context, doc, cells, (IRSCell)targetElem, targetCellZone);
			} else {
				retElems = dropHelper.swapCells(context, doc, cell, (IRSCell)targetElem);
			}
		}

		// Callers that pass false must apply formatting themselves afterwards.
		if(bApply)
			DocumentHelper.applyFormat(context, doc);
		
		// Only the first created element is returned, or null if there is none or the target is
		// neither a bag nor a cell.
		return (retElems == null || retElems.isEmpty()) ? null : retElems.get(0);
	}


	
}
