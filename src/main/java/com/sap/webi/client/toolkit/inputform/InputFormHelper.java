package com.sap.webi.client.toolkit.inputform;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.IInputForm;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.visualization.internal.org.json.JSONArray;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Variable;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.reporting.ReportDictionaryHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.LocaleFormattings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** 
 * <p> This class provides helper functions for inputForm model objects.
 * <p> It acts as a wrapper of core inputFormsService class.
 * <p> It converts invoke calls to core layer to be called with the additional context and engine internal object.
 * 
 * */

public class InputFormHelper
{
	/**
	 * 
	 * @param structure
	 * @param rid
	 * @return the report object related to the input structure and rid
	 */
	public static IRSReport getReport(IRSReportStructure structure, String rid)
	{
		// Throws NumberFormatException if rid is null or not a decimal integer, for example "12"
		// gives 12 and "r12" throws.
		return getReport(structure, Integer.parseInt(rid));
	}

	/**
	 * 
	 * @param structure
	 * @param rid
	 * @return the report object related to the input structure and rid
	 */
	public static IRSReport getReport(IRSReportStructure structure, int rid)
	{
		return structure.getReportByRID(rid);
	}
	
	/**
	 * Remove all the ghost filters of the usage context of the given document
	 * IMPORTANT: must be called before inserting any user filter! 
	 * @param context
	 * @param doc the document
	 * @return true  if  at  least  one  ghost  filter  has  been  removed
	 */
	public static boolean searchAndRemoveGhostFilters(IContext context, IDocumentInstance doc)
	{
		return ServicesHelper.getInputFormService().searchAndRemoveGhostFilters(context, doc);
	}

	
	/**
	 * 	Insert a list of simple filters computed from the input forms of a report
	 * @param context
	 * @param document
	 * @param currentReportId - this parameter is obsolete, it should not be used
	 * @param iform - the corresponding input form
	 * @param values - an array of input form used values
	 * @param keys - the keys of the values
	 */
	public static void createFilters(IContext context, IDocumentInstance document, String currentReportId, IInputForm iform, String[] values, String[] keys)
	{
		ServicesHelper.getInputFormService().createFilters(context, document, currentReportId, iform, values, keys);
	}
	
	public static void createMultiFilters(IContext context, IDocumentInstance document, String currentReportId, IInputForm iform, String[] values, String[] keys)
	{
		ServicesHelper.getInputFormService().createMultiFilters(context, document, currentReportId, iform, values, keys);
	}
	
	/**
	 * This methods uses bids input form attribute to remove filters of the docs usage context
	 * @param context
	 * @param document
	 * @param currentReportId - this parameter is obsolete, it should not be used
	 * @param iform - the input form
	 */
	public static void removeFilters(IContext context, IDocumentInstance document, String currentReportId, IInputForm iform)
	{
		ServicesHelper.getInputFormService().removeFilters(context, document, currentReportId, iform);
	}
	
	/**
	 * This methods remove the filters of given IDs of the docs usage context
	 * @param context
	 * @param document
	 * @param currentReportId - this parameter is obsolete, it should not be used
	 * @param iform - the input form
	 * @param bids - : collection of IDs used to reference the filters to remove, the other ones are kept
	 */
	public static void removeFilters(IContext context, IDocumentInstance document, String currentReportId, IInputForm iform, List<Integer> bids)
	{
		ServicesHelper.getInputFormService().removeFilters(context, document, currentReportId, iform, bids);
	}

	/**
	 * 
	 * @param context
	 * @param document
	 * @param varObject - must be a Variable  
	 * @return Gets the value of a variable  
	 */
	public static String getVariableValue(IContext context, IDocumentInstance document, DictionaryExpression varObject)
	{
		return ServicesHelper.getInputFormService().getVariableValue(context, document, varObject);
	}

	/**
	 * Apply values  to a variable definition in the document measure object
	 * @param context
	 * @param document
	 * @param expr : a variable expression of document measure object
	 * @param values 	is a one value string array to be applied to variable
	 */
	public static void updateVariable(IContext context, IDocumentInstance document, DictionaryExpression expr, String[] values)
	{

		// Only Variable expressions are updated; any other expression is silently ignored.
		if (expr instanceof Variable)
		{
			String value = "";
			// A null or empty array gives an empty value, which parseFloat rejects, so the
			// variable formula becomes ="" in that case.
			if ((values != null) && (values.length > 0))
			{
				value = values[0];
			}
			StringBuffer formula = new StringBuffer("=");
			try
			{
				// parseFloat runs first, so an empty value throws before charAt is reached. "12.5"
				// gives =12.5, while "1f" parses but ends in a letter and so becomes ="1f".
				if (!Float.isFinite(Float.parseFloat(value)) || Character.isLetter(value.charAt(value.length() - 1)))
					throw new NumberFormatException(value); // Java takes NaN, Infinity, 1f or 1d as numbers, a formula does not
				formula.append(value);
			}
			catch (NumberFormatException nfe)
			{
				WILogger.error(InputFormHelper.class, nfe, new String[] { "Failed to parse value" });
				// Anything that is not a plain finite number is written as a quoted text literal,
				// for example "abc" gives ="abc".
				formula.append("\"").append(value).append("\"");
			}
			ReportDictionaryHelper.updateVariable(context, document, (Variable) expr, formula.toString());
		}
	}
	
	/**
	* Apply values (value may be formatted with PVL) to a variable definition in the document measure object
	* @param context
	* @param document
	* @param expr : a variable expression of document measure object
	* @param values is a one value string array to be applied to variable
	*/
	public static void updateVariableWithPVL(IContext context, IDocumentInstance document, DictionaryExpression expr, String[] values, Locale pvl)
	{
		String value = "";
		String sValue = "";
		double dValue = 0;
		LocaleFormattings localeFormattings = null;
		// Only Variable expressions are updated; any other expression is silently ignored.
		if (expr instanceof Variable)
		{
			if ((values != null) && (values.length > 0))
			{
				value = values[0];
			}
			StringBuffer formula = new StringBuffer("=");
			try
			{
				localeFormattings = new LocaleFormattings(pvl);
				try
				{
				  // Java parsing is tried before locale parsing, so "1.5" is read as 1.5 whatever
				  // the PVL is, and the PVL parse is only the fallback.
				  dValue = Double.parseDouble(value);
				}
				catch (NumberFormatException nfe)
				{
					WILogger.error(InputFormHelper.class, nfe, new String[] { "Failed to parse value" });	
					dValue = localeFormattings.parseDouble(value);
				}
				if (!Double.isFinite(dValue))
					throw new NumberFormatException(value); // Java takes NaN and Infinity as numbers, a formula does not
				// The number is written back in the PVL format, so the formula text follows that
				// locale rather than the input text.
				sValue = localeFormattings.formatDouble(dValue); 
				formula.append(sValue);
			}
			catch (Exception e)
			{
				WILogger.error(InputFormHelper.class, e, new String[] { "Failed to parse value" });
				formula.append("\"").append(value).append("\"");
			}
			ReportDictionaryHelper.updateVariable(context, document, (Variable) expr, formula.toString());
		}
	}

	
	/**
	 * 
	 * @param context
	 * @param document
	 * @param currentReportId - this parameter is obsolete, it should not be used
	 * @param expr  a query expression object
	 * @param iform the corresponding input form (not mandatory, allow null input form) 
	 * @return 	list of current filters used values 
	 */
	public static JSONArray getCurrentValuesEx(IContext context, IDocumentInstance document, String currentReportId, DictionaryExpression expr, IInputForm iform)
	{
		return ServicesHelper.getInputFormService().getCurrentFilterValues(context, document, currentReportId, expr, iform);
	}

	/**
	 * 
	 * @param context
	 * @param document
	 * @param object
	 * @return  true if object is an input variable and if its value is "constant", i.e., it is always evaluated to the same value, independently from the current characteristics in lovs or other variables. 
We suppose that the formula of object is valid. The correctness of the formula is to be checked before being validated.
	 */
	public static boolean isConstantVariable(IContext context, IDocumentInstance document, DictionaryExpression object)
	{
		return ServicesHelper.getInputFormService().isConstantVariable(context, document, object);
	}

	/**
	 * 	Clear all the ghost conditions (the user filters and the variable  formulas)  provided  by  the  user  in  the  input forms of a report.
	 * @param context
	 * @param document
	 * @param report
	 */
	public static void clearInputForms(IContext context, IDocumentInstance document, IRSReport report)
	{
		ServicesHelper.getInputFormService().clearInputForms(context, document, String.valueOf(report.getRID()));
	}

	public static void clearInputFormsFilters(IRSReportElementContainer element)
	{
		ServicesHelper.getInputFormService().clearInputFormsFilters(element);
	}

	public static void removeInputFormFilters(IRSReportElementContainer element)
	{
		ServicesHelper.getInputFormService().removeInputFormFilters(element);
	}

	/**
	 * helper only: used by viewer code providing list a input form iterator with group = groupName 
	 *  
	 */
	public static List<IInputForm> getInputFormsOfGroup(IInputForms iforms, String groupName)
	{
		List<IInputForm> list = new LinkedList<IInputForm>();

		for (Iterator<IInputForm> it = iforms.iterator(); it.hasNext();)
		{
			IInputForm iform = it.next();
			// Forms without a group are skipped before getGroup is read. The match is exact, and a
			// null groupName matches nothing.
			if (iform.hasGroup() && iform.getGroup().equals(groupName))
			{
				list.add(iform);
			}
		}
		return list;
	}

	/**
	 * helper only: used by viewer code providing sorted list of filter input forms of a group.. 
	 *  
	 */
	public static List<IInputForm> getFilterPathOfGroup(IInputForms iforms, String groupName)
	{
		List<IInputForm> group = getInputFormsOfGroup(iforms, groupName);
		return getFilterPath(group);
	}

	/**
	 * helper only: used by viewer code providing sorted list of filter input forms of a group.. 
	 *  
	 */
	public static List<IInputForm> getFilterPath(List<IInputForm> iforms)
	{
		// Forms with filter index -1 are not part of the path. The others must have indexes 0 to
		// size-1 with no repeats. An index outside that range throws
		// ArrayIndexOutOfBoundsException, and a repeated index leaves a null entry in the result.
		// For indexes 1, 0 and -1, size is 2 and the result is the index-0 form, then the index-1
		// form.
		int size = 0;
		for (IInputForm iform : iforms)
		{
			if (iform != null && iform.getFilterIndex() != -1)
				size++;
		}
		IInputForm[] pathes = new IInputForm[size];
		for (IInputForm iform : iforms)
		{
			if (iform != null && iform.getFilterIndex() != -1)
			{
				pathes[iform.getFilterIndex()] = iform;
			}
		}

		List<IInputForm> filterpath = new LinkedList<IInputForm>();
		for (int i = 0; i < size; i++)
		{
			filterpath.add(pathes[i]);
		}
		return filterpath;
	}

	/**
	 * Create the iform lov context used for cascading on prompt above the iform
	 * @param iforms
	 * @param ifID
	 * @return
	 */
	public static List<String> buildContextForLOV(IInputForms iforms, String ifID)
	{
		// Null is returned whenever there is no cascade context: no id, unknown id, no group, or a
		// group with no filter path.
		if (ifID == null)
		{
			return null;
		}

		// get the iform
		IInputForm iform = iforms.getItemByID(ifID);
		if (iform == null)
		{
			return null;
		}

		// get the group of the iform
		if (!iform.hasGroup())
		{
			return null;
		}

		// get the sorted path of iform by samegroup
		List<IInputForm> path = InputFormHelper.getFilterPathOfGroup(iforms, iform.getGroup());
		if (path.isEmpty())
		{
			return null;
		}

		// build the cascade context
		List<String> ctx = new ArrayList<String>();
		for (IInputForm iif : path)
		{
			ctx.add(iif.getID());
		}

		int index = ctx.indexOf(ifID);
		// The form is in its group but has no filter index, so the whole group path is used as its
		// context.
		if (index == -1)
		{
			return ctx;// noislands case.
		}
		// Drops the form itself and every form after it, going from the end so the remaining
		// indexes stay valid. For the path A, B, C and ifID B, the result is [A].
		for (int i = ctx.size() - 1; i >= index; i--)
		{
			ctx.remove(i);
		}

		return ctx;
	}
}
