package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.impl.model.viewing.drill.ReportDrillState;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.viewing.drill.IDrillState;
import com.businessobjects.rebean.wi.model.viewing.drill.IReportDrillState;
import com.businessobjects.rebean.wi.services.IFormulaService;
import com.businessobjects.rebean.wi.services.IReportSpecService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.AggregationFunction;
import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.AttributeExpression;
import com.sap.sl.dictionary.DPExpression;
import com.sap.sl.dictionary.Dictionary;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.DimensionExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.GeoQualification;
import com.sap.sl.dictionary.GroupingVariable;
import com.sap.sl.dictionary.HierarchyExpression;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.MeasureExpression;
import com.sap.sl.dictionary.RefCell;
import com.sap.sl.dictionary.TimeAttributeExpression;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;
import com.sap.sl.dictionary.service.DictionaryService;
import com.sap.sl.dictionary.util.DictionaryExpressionHelper;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.sdk.dictionary.service.Strings;
import com.sap.sl.sdk.workspace.service.RemoteWorkspaceService;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.service.WorkspaceService;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.preferences.beans.DataProvidersByDataSourceBean;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.ToolKitUtil;

import java.text.Collator;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper for DSL manipulations.
 * 
 */
public class ReportDictionaryHelper {
	/**
	 * Constructor.
	 */
	ReportDictionaryHelper() {
	}

	/*
	 * Groups the data providers of the document workspace by data source.
	 */
	public static List<DataProvidersByDataSourceBean> getDataProvidersByDataSource(final IContext context, final IDocumentInstance doc) {
		try {
			final List<DataProvidersByDataSourceBean> lDataProvidersByDS = new ArrayList<DataProvidersByDataSourceBean>();
				//Workspace and list of all datasource and dimension
				final WorkspaceService serviceWorkspace = DSLServicesHelper.getWorkspaceService(context);
				final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
				final List<DataProvider> dataProviders = serviceWorkspace.getDataProviders(workspace);
				//We add all datasources in a list without duplicate
				final List<String> dataSourcesName = getDataSourcesName(dataProviders);
				//We group dimensions by datasource
				for(String dataSourceName : dataSourcesName) {
					// Data sources are identified by their long name, and the groups follow the
					// order in which each data source first appears among the data providers.
					final List<DataProvider> dataProvidersByDataSource = getDataProvidersByDataSource(dataProviders,dataSourceName);
					final DataProvidersByDataSourceBean dataProvidersByDS = new DataProvidersByDataSourceBean(dataSourceName, dataProvidersByDataSource);
					lDataProvidersByDS.add(dataProvidersByDS);
				}
			return lDataProvidersByDS;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data providers from a workspace");
			throw new WIException(e);
		}
	}

	/**
	 * Get the list of data providers of a data source
	 * 
	 * @param dataProviders
	 *            All DataProviders
	 * @param dataSourceName
	 *            Datasource name
	 * @return
	 * @throws WIException
	 */
	public static List<DataProvider> getDataProvidersByDataSource(final List<DataProvider> dataProviders, final String dataSourceName) {
		try {
			List<DataProvider> dataProvidersByDataSource = new ArrayList<DataProvider>();

			for (DataProvider dataProvider : dataProviders) {
				// Data providers are matched by long name, so two data sources sharing a long name
				// end up in one group.
				if ((dataProvider.getDataSourceHeader().getLongName()).equals(dataSourceName)) {
					dataProvidersByDataSource.add(dataProvider);
				}
			}
			return dataProvidersByDataSource;
		} catch (Exception e) {
			WILogger.error(dataProviders, e, "Error while retrieving the data providers from a workspace");
			throw new WIException(e);
		}
	}

	/**
	 * Get list of DataSource's Names without duplicate
	 * 
	 * @param dataProviders
	 *            All DataProviders
	 * @return
	 * @throws WIException
	 */
	private static List<String> getDataSourcesName(final List<DataProvider> dataProviders) {
		try {
			final List<String> dataSourcesName = new ArrayList<String>();
			for (DataProvider dataProvider : dataProviders) {
				final String dataSourceName = dataProvider.getDataSourceHeader().getLongName();
				// The contains check makes this quadratic in the number of data providers, but it
				// keeps the first-seen order that the grouping relies on.
				if (!dataSourcesName.contains(dataSourceName)) {
					dataSourcesName.add(dataSourceName);
				}
			}
			return dataSourcesName;
		} catch (Exception e) {
			WILogger.error(dataProviders, e, "Error while retrieving the data providers from a workspace");
			throw new WIException(e);
		}
	}

	/**
	 * Create an expression with an object id.
	 * 
	 * @param ctxt
	 *            context
	 * @param doc
	 *            document
	 * @param objId
	 *            DSL object id
	 * @return a dictionary expression formula
	 */
	public static IFormulaExpression createExpressionFromId(final IContext ctxt, final IDocumentInstance doc, final String objId) {
		final DictionaryExpression exp = getExpressionByID(ctxt, doc, objId);
		// Returns null when the id is unknown, without looking up the report structure.
		if (null == exp) {
			return null;
		}
		final IRSReportStructure reportStructure = DocumentHelper.getReportStructure(ctxt, doc);
		return ServicesHelper.getFormulaService().createDictionaryExpressionFormula(reportStructure, exp);
	}

	/**
	 * Get Data Providers for a workspace.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of data providers
	 */
	public static List<DataProvider> getDataProviders(final IContext context, final IDocumentInstance doc) {
		try {
			final WorkspaceService serviceWorkspace = DSLServicesHelper.getWorkspaceService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final List<DataProvider> rawDataProviders = serviceWorkspace.getDataProviders(workspace);
			// Create the list to return with the dps.
			return new ArrayList<DataProvider>(rawDataProviders);
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data providers from a workspace");
			throw new WIException(e);
		}
	}

	/**
	 * Get the result objects for a workspace.
	 * @deprecated
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @param dataProvider
	 *            the corresponding dataprovider
	 * @return a list of result objects
	 */
	@Deprecated
	public static List<DPExpression> getResultObjectList(final IContext context, final IDocumentInstance doc, final DataProvider dataProvider) {
		return getResultObjectSortedList(context, doc, dataProvider);
	}

	/**
	 * Get the result objects for a workspace in sorted order (by qualification then by name).
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @param dataProvider
	 *            the corresponding data provider
	 * @return a list of result object
	 */
	public static List<DPExpression> getResultObjectSortedList(final IContext context, final IDocumentInstance doc, final DataProvider dataProvider) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			final Map<String, List<DPExpression>> expressionsPerDataProvider = dictionary.getExpressions();
			List<DPExpression> rawResultObjects = null;
			List<DPExpression> resultObjects = null;
			// A null data provider means all data providers, concatenated in the map's value
			// iteration order before sorting.
			if (dataProvider != null) {
				// Retrieve expressions only for the specified dataProvider
				rawResultObjects = expressionsPerDataProvider.get(dataProvider.getID());
			} else {
				// Retrieve expressions from all dataProviders
				ArrayList<DPExpression> allExpressions = new ArrayList<DPExpression>();
				Collection<List<DPExpression>> collectionOfExpressions = expressionsPerDataProvider.values();
				for (List<DPExpression> expressions : collectionOfExpressions) {
					allExpressions.addAll(expressions);
				}
				rawResultObjects = allExpressions;
			}
			if (rawResultObjects != null) {
				resultObjects = new ArrayList<DPExpression>(rawResultObjects.size());
				// The third argument is always true, so each qualification group comes back sorted
				// by name. A data provider with no entry in the expression map leaves the result
				// null rather than empty.
				sortByQualification(rawResultObjects, resultObjects, null != "sorted");
			}
			return resultObjects;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data provider result object");
			throw new WIException(e);
		}
	}

	/**
	 * Get the result objects for a workspace in unsorted order.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @param dataProvider
	 *            the corresponding data provider
	 * @return a list of result object
	 */
	public static List<DPExpression> getResultObjectUnsortedList(final IContext context, final IDocumentInstance doc, final DataProvider dataProvider) {
		try {
			// Get the current workspace dictionary.
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			// A data provider without an entry in the expression map makes the copy below fail,
			// and that failure surfaces as a WIException.
			final List<DPExpression> rawResultObjects = dictionary.getExpressions().get(dataProvider.getID());
			// Create the list to return with the resultObjects.
			return new ArrayList<DPExpression>(rawResultObjects);
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data provider result objects");
			throw new WIException(e);
		}
	}

	/**
	 * Get the numeric, non-geo expressions compatible with the selected expression, usable as longitude/latitude.
	 */
	public static List<DictionaryExpression> getGeoLongLatExpressions(
			IContext context, IDocumentInstance doc,
			DictionaryExpression selectedExpression) {
		List<DictionaryExpression> _expressions = new ArrayList<DictionaryExpression>();
		List<DictionaryExpression> expressions = getResultObjectWithMergeSortedList(context, doc);
		_expressions.addAll(expressions);
		List<Variable> variables = getDocumentVariables(context,doc);
		_expressions.addAll(variables);
		// Attributes are collected only from the merged result objects and their linked
		// expressions, not from the variables added above.
		for(DictionaryExpression expr : expressions) {
			if(!(expr instanceof MeasureExpression)) {
				for(AttributeExpression attr : expr.getAttributes()) {
					if(attr.getGeoProperties()==null 
						|| GeoQualification.GEO_NONE.equals(
								attr.getGeoProperties().getGeoQualification())) {
						_expressions.add(attr);
					}
				}
			}
			// The link itself is already in the list; here its linked expressions are added too,
			// since the merged list contains only the link and not the objects it links.
			if(expr instanceof Link) {
				List<DictionaryExpression> linkExpressions = ((Link) expr).getLinkedExpressions();
				for(DictionaryExpression expr2 : linkExpressions) {
					_expressions.add(expr2);
					for(AttributeExpression attr : expr2.getAttributes()) {
						if(attr.getGeoProperties()==null 
							|| GeoQualification.GEO_NONE.equals(
									attr.getGeoProperties().getGeoQualification())) {
							_expressions.add(attr);
						}
					}
				}
			}
		}
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final Dictionary dictionary = dictionaryService.getDictionary(workspace);
		// Pair of the selected expression and the current candidate, checked for compatibility
		List<DictionaryExpression> list = new ArrayList<DictionaryExpression>();
		list.add(selectedExpression);
		List<DictionaryExpression> toRemove = new ArrayList<DictionaryExpression>();
		for(DictionaryExpression expr : _expressions) {
			// The list always holds the selected expression at index 0 and the current candidate
			// at index 1. Dropping the previous candidate first keeps the compatibility check to
			// exactly that pair.
			if(list.size()>1)
				list.remove(1);
			list.add(expr);
			// A candidate is kept only if it is a numeric, non-measure, non-hierarchy, non-geo
			// object, differs from the selected expression and is compatible with it. Removal is
			// deferred to the removeAll below so the list being iterated is never changed during
			// the loop.
			if(expr instanceof MeasureExpression
					|| expr instanceof HierarchyExpression
					|| ExpressionQualification.MEASURE.equals(expr.getQualification())
					|| expr.isGeo()
					|| expr.equals(selectedExpression)
					|| !DataType.NUMERIC.equals(expr.getType())
					|| !dictionary.checkCompatibleObjects(list)) {
				toRemove.add(expr);
			}
		}
		_expressions.removeAll(toRemove);
		// This sorts by name only; the qualification grouping of the merged list is not kept.
		sortList(_expressions);
		return _expressions;
	}

	/**
	 * Get the result objects for a workspace, linked objects replaced by their links, in sorted order.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of result object
	 */
	public static List<DictionaryExpression> getResultObjectWithMergeSortedList(final IContext context, final IDocumentInstance doc) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			ArrayList<DictionaryExpression> allExpressions = new ArrayList<DictionaryExpression>();
			final Map<String, List<DPExpression>> expressionsPerDataProvider = dictionary.getExpressions();

			Collection<List<DPExpression>> collectionOfExpressions = expressionsPerDataProvider.values();
			List<Link> links = getLinksObjects(context, doc);
			for (List<DPExpression> expressions : collectionOfExpressions) {
				for (DPExpression exp : expressions) {
					// Linked expressions are left out so that each one appears only once, through
					// the link appended below.
					if (!isLinkedExpression(links, exp)) {
						allExpressions.add(exp);
					}
				}
			}
			for (Link link : links) {
				allExpressions.add(link);
			}
			List<DictionaryExpression> resultObjects = new ArrayList<DictionaryExpression>(allExpressions.size());
			sortByQualification(allExpressions, resultObjects, null != "sorted");
			return resultObjects;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data provider result object");
			throw new WIException(e);
		}
	}

	/**
	 * Get the document variables list.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of variables
	 */
	public static List<Variable> getDocumentVariables(final IContext context, final IDocumentInstance doc) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			List<Variable> rootVariables = dictionary.getVariables();
			final ArrayList<Variable> variables = new ArrayList<Variable>(rootVariables.size());
			sortByQualification(rootVariables, variables, null != "sorted");
			return variables;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the document variables");
			throw new WIException(e);
		}
	}
	
	/**
	 * Get the document reference variables list.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of variables
	 */
	public static List<RefCell> getDocumentReferenceVariables(final IContext context, final IDocumentInstance doc) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			return dictionary.getRefCells();
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the document references variables");
			throw new WIException(e);
		}
	}

	/**
	 * Get the document links objects.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of objects
	 */
	public static List<Link> getLinksObjects(final IContext context, final IDocumentInstance doc) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);

			final List<Link> rawLinks = dictionary.getLinks();
			final ArrayList<Link> links = new ArrayList<Link>(rawLinks.size());
			sortByQualification(rawLinks, links, null != "sorted");
			return links;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the document links objects");
			throw new WIException(e);
		}
	}

	/**
	 * Get the objects (DPExpression) of a workspace.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return a list of objects
	 */
	public static List<DictionaryExpression> getDictionaryObjectsFlatList(final IContext context, final IDocumentInstance doc) {
		try {
			final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final Dictionary dictionary = dictionaryService.getDictionary(workspace);
			List<DictionaryExpression> allExpressions = new ArrayList<DictionaryExpression>();
			final Map<String, List<DPExpression>> expressionsPerDataProvider = dictionary.getExpressions();

			// Add each expression followed by its attributes or levels
			Collection<List<DPExpression>> collectionOfExpressions = expressionsPerDataProvider.values();
			for (List<DPExpression> expressions : collectionOfExpressions) {
				for (DPExpression exp : expressions) {
					allExpressions.add(exp);
					List<? extends DPExpression> children = null;
					// Each cast depends on the qualification matching the object's type; a
					// mismatch throws ClassCastException, which ends up as a WIException.
					if (exp.getQualification() == ExpressionQualification.MEASURE) {
						children = ((MeasureExpression) exp).getAttributes();
					} else if (exp.getQualification() == ExpressionQualification.DIMENSION) {
						children = ((DimensionExpression) exp).getAttributes();
					} else if (exp.getQualification() == ExpressionQualification.HIERARCHY) {
						children = ((HierarchyExpression) exp).getLevels();
					}

					int filsCount = (children == null) ? 0 : children.size();
					for (int i = 0; i < filsCount; i++) {
						allExpressions.add(children.get(i));
					}
				}
			}

			List<Link> links = dictionary.getLinks();
			for (Link link : links) {
				allExpressions.add(link);
			}

			List<Variable> variables = dictionary.getVariables();
			for (Variable variable : variables) {
				allExpressions.add(variable);
			}
			List<RefCell> refs = dictionary.getRefCells();
			for (RefCell ref : refs) {
				allExpressions.add(ref);
			}			
			
			// The regrouping by qualification moves attributes and levels into their own groups,
			// so in the result they no longer follow their parent.
			final List<DictionaryExpression> resultObjects = new ArrayList<DictionaryExpression>(allExpressions.size());
			sortByQualification(allExpressions, resultObjects, null != "sorted");
			return resultObjects;
		} catch (Exception e) {
			WILogger.error(doc, e, "Error while retrieving the data provider result objects");
			throw new WIException(e);
		}
	}

	/**
	 * Get a DictionaryExpression given its name.
	 * 
	 * @param dict
	 *            the dictionnary
	 * @param name
	 *            the name of the object
	 * @return a DictionaryExpression
	 */
	public static DictionaryExpression getDictionaryExpressionByName(final Dictionary dict, final String name) {
		// The first match wins, in this order: data provider expressions, variables, links,
		// reference variables. A null name throws NullPointerException.
		for (String dataProviderIdentifier : dict.getExpressions().keySet()) {
			List<DPExpression> expressions = dict.getExpressions().get(dataProviderIdentifier);
			for (DPExpression expression : expressions) {
				if (name.equals(expression.getName())) {
					return expression;
				}
			}
		}
		for (Variable variable : dict.getVariables()) {
			if (name.equals(variable.getName())) {
				return variable;
			}
		}
		for (Link link : dict.getLinks()) {
			if (name.equals(link.getName())) {
				return link;
			}
		}
		for (RefCell ref : dict.getRefCells()) {
			if (name.equals(ref.getName())) {
				return ref;
			}
		}
		return null;
	}

	/**
	 * Get DPExpression object by ID
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param exprID
	 *            the expression id
	 * @return a DPExpression object
	 */
	public static DictionaryExpression getExpressionByID(final IContext context, final IDocumentInstance doc, final String exprID) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final Dictionary dictionary = dictionaryService.getDictionary(workspace);

		return dictionary.getDictionaryExpressionByID(exprID);
	}

	/**
	 * Get DPExpression Name by ID
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param expressionId
	 *            the expression id
	 * @return a snap name
	 */
	public static String getExpressionSnapNameByID(final IContext context, final IDocumentInstance doc, final String expressionId) {
		final DictionaryExpression dictionaryExpression = getExpressionByID(context, doc, expressionId);
		if (dictionaryExpression != null) {
			// Returns an empty string, not null, when the id is unknown.
			return dictionaryExpression.getFormulaLanguageID().toString();
		}
		return "";
	}

	/**
	 * Get Variable formula text
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param variable
	 *            the variable
	 * @return a String representing the variable formula
	 */
	public static String getVariableFormulaText(final IContext context, final IDocumentInstance doc, final Variable variable) {
		final IFormulaService fserv = ServicesHelper.getFormulaService();
		IRSReportStructure reportStructure = DocumentHelper.getReportStructure(context, doc);
		return fserv.getVariableFormulaText(context, reportStructure, variable);
	}

	/**
	 * Creates a variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param id
	 *            the variable id
	 * @param formula
	 *            the formula to create the variable
	 * @param qualification
	 *            the qualification
	 * @param associatedDimension
	 *            the associated dimension
	 * @param description
	 *            the description
	 * @return the created variable.
	 */
	public static Variable createVariable(final IContext context, final IDocumentInstance doc, final String id, final String formula,
			final ExpressionQualification qualification, final DictionaryExpression associatedDimension, final String description) {
		// Execute the dsl createVariable.
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		return dictionaryService
				.createVariable(workspace, id, formula, qualification, associatedDimension, description);
	}

	/**
	 * Update a variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param var
	 *            the variable to update
	 * @param formula
	 *            the new formula
	 */
	public static void updateVariable(final IContext context, final IDocumentInstance doc, final Variable var, final String formula) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		// Keeps the current name and qualification but passes a null associated dimension.
		dictionaryService.updateVariable(workspace, var, var.getName(), formula, var.getQualification(), null);
		final IReportSpecService reportSpec = ServicesHelper.getReportSpecService();
		// The report map is reset after every variable update.
		reportSpec.resetReportMap(context, doc);
	}

	/**
	 * Update a variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param var
	 *            the variable to update
	 * @param name
	 *            the new name to give
	 * @param formula
	 *            the new formula
	 * @param qualification
	 *            the new qualification
	 * @param associatedDimension
	 *            the new associated dimension
	 * @param description
	 *            the new description
	 */
	public static void updateVariable(final IContext context, final IDocumentInstance doc, final Variable var, final String name,
			final String formula, final ExpressionQualification qualification, final DictionaryExpression associatedDimension,
			final String description) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		// The description can only be set on DictionaryExpressionImpl instances; for any other
		// implementation it is ignored.
		if (var instanceof DictionaryExpressionImpl) {
			((DictionaryExpressionImpl) var).setDescription(description);
		}
		dictionaryService.updateVariable(workspace, var, name, formula, qualification, associatedDimension);
		final IReportSpecService reportSpec = ServicesHelper.getReportSpecService();
		reportSpec.resetReportMap(context, doc);
	}

	/**
	 * Rename a variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param var
	 *            the variable
	 * @param name
	 *            the new name
	 * @param description
	 *            the new description
	 */
	public static void renameVariable(final IContext context, final IDocumentInstance doc, final Variable var, final String name,
			final String description) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final String associatedDimensionID = var.getAssociatedDimensionID();
		DictionaryExpression assDictExpr = null;
		if (associatedDimensionID != null) {
			assDictExpr = getExpressionByID(context, doc, associatedDimensionID);
		}
		if (var instanceof DictionaryExpressionImpl) {
			((DictionaryExpressionImpl) var).setDescription(description);
		}
		// The associated dimension is resolved from its id and passed back in so the rename keeps
		// it. Unlike updateVariable, the report map is not reset here.
		dictionaryService.updateVariable(workspace, var, name, null, var.getQualification(), assDictExpr);
	}
	
	/**
	 * Rename a reference variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param var
	 *            the variable
	 * @param name
	 *            the new name
	 * @param description
	 *            the new description
	 */
	public static void renameReferenceVariable(final IContext context, final IDocumentInstance doc, final RefCell var, final String name,
			final String description) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		// The name is set before the description, as two separate calls to the dictionary service.
		dictionaryService.setName_RefCell(workspace, var, name);
		dictionaryService.setRefCell_Description(workspace, var, description);
	}

	/**
	 * Copy a variable.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param name
	 *            the name of the variable to copy
	 * @return the copied variable.
	 */
	public static Variable copyVariable(final IContext context, final IDocumentInstance doc, final String name) {
		Object o = null;
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final Dictionary dictionary = dictionaryService.getDictionary(workspace);
		final Variable variable = dictionary.getVariableByName(name);
		if (variable != null) {
			final List<String> varsnames = getVariableNames(dictionary);
			// The new name only has to be unique among variable names. Links or result objects
			// with the same name are not taken into account.
			final String newName = Strings.getUniqueName(name, varsnames, null, null, null);
			if (variable instanceof GroupingVariable) {
				final GroupingVariable customVariable = (GroupingVariable) variable;
				o = dictionaryService.createGroupingVariable(workspace, newName,
						dictionary.getDictionaryExpressionByID(customVariable.getParentId()), customVariable.getGroups(), 
						customVariable.getUnusedGroupStrategy(), customVariable.getUnusedGroupLabel(), customVariable.getDescription());
			} else {
				final String associatedDim = variable.getAssociatedDimensionID();
				// An empty associated dimension id is treated the same as none.
				final DictionaryExpression associatedDPExpr = (associatedDim != null && associatedDim.length()>0) ? dictionary
						.getDictionaryExpressionByID(associatedDim) : null;
				final String formula = getVariableFormulaText(context, doc, variable);
				o = dictionaryService.createVariable(workspace, newName, formula, variable.getQualification(), associatedDPExpr,
						variable.getDescription());
			}
		}
		// Returns null when no variable has the given name.
		return (Variable) o;
	}

	private static List<String> getVariableNames(final Dictionary dictionary){
		// An empty Collections list comes back for a null or variable-less dictionary, so callers
		// must not add to it.
		if (dictionary==null || dictionary.getVariables().size()<=0) {
			return Collections.emptyList();
		}
		final List<Variable> vars = dictionary.getVariables();
		final List<String> varnames = new ArrayList<String>();
		for(Variable var : vars){
			varnames.add(var.getName());
		}
		return varnames;
	}
	
	/**
	 * Remove a variable or a reference variable given its name.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param varName
	 *            name of the object to remove
	 */
	public static void removeVariable(final IContext context, final IDocumentInstance doc, final String varName) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final Dictionary dictionary = dictionaryService.getDictionary(workspace);
		// The search runs over result objects, then variables, links and reference variables, and
		// the first name match decides. If that match is neither a variable nor a reference
		// variable, nothing is removed, but the status is still synchronized.
		final Object expr = getDictionaryExpressionByName(dictionary, varName);
		if (expr instanceof Variable) {
			dictionaryService.removeVariable(workspace, varName);
		} else if(expr instanceof RefCell) {
			dictionaryService.remove_RefCell(workspace, (RefCell)expr);
		}
		// The workspace status is synchronized after every removal attempt.
		ServicesHelper.getReportElementHelperService().synchronizeWorkspaceStatus(context, doc);
	}
	
	/**
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param refCell
	 *            the reference variable to remove
	 */
	public static void removeReferenceVariable(final IContext context, final IDocumentInstance doc, final RefCell refCell) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		dictionaryService.remove_RefCell(workspace, refCell);
		ServicesHelper.getReportElementHelperService().synchronizeWorkspaceStatus(context, doc);
	}

	/**
	 * Creates a link.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param name
	 *            the name of the link to create
	 * @param dpIDs
	 *            the ids of the expressions to link
	 * @return the created link.
	 */
	public static Link createLink(final IContext context, final IDocumentInstance doc, String name, final String[] dpIDs) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		final Dictionary dictionary = dictionaryService.getDictionary(workspace);
		final List<DictionaryExpression> linkIDs = new ArrayList<DictionaryExpression>();
		// Ids that do not resolve are skipped, so the link may cover fewer expressions than
		// requested.
		for (int i = 0; i < dpIDs.length; i++) {
			final DictionaryExpression expression = dictionary.getDictionaryExpressionByID(dpIDs[i]);
			if (expression != null) {
				linkIDs.add(expression);
			}
		}
		// Create a unique name.
		if (name == null || name.equals("")) {
			// When no name is given, at least one id must resolve, otherwise get(0) throws. The
			// default name is the first expression's name, made unique among the existing link
			// names.
			name = linkIDs.get(0).getName();
			final List<Link> links = getLinksObjects(context, doc);
			String[] linkNames = new String[links.size()];
			int i = 0;
			for (Link link : links) {
				linkNames[i++] = link.getName();
			}
			name = ToolKitUtil.getUniqueName(name, linkNames, null, null);
		}
		return dictionaryService.createLink(workspace, name, linkIDs);
	}

	/**
	 * Update a link.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param link
	 *            the link to update
	 * @param name
	 *            the new name
	 * @param description
	 *            the new description
	 * @param linkIDs
	 *            the linked expressions
	 */
	public static void updateLink(final IContext context, final IDocumentInstance doc, final Link link, final String name,
			final String description, final List<DictionaryExpression> linkIDs) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		dictionaryService.updateLink(workspace, link, name, description, linkIDs);
	}

	/**
	 * Remove a link.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param name
	 *            the name of the link to remove
	 */
	public static void removeLink(final IContext context, final IDocumentInstance doc, final String name) {
		final DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		dictionaryService.removeLink(workspace, name);
		ServicesHelper.getReportElementHelperService().synchronizeWorkspaceStatus(context, doc);
	}

	/**
	 * @param context
	 *            the context
	 * @param doc
	 *            current document instance
	 * @param dpID
	 *            data provider id
	 * @return the dataprovider
	 */
	public static DataProvider getDataProviderByID(final IContext context, final IDocumentInstance doc, final String dpID) {
		final List<DataProvider> dps = ReportDictionaryHelper.getDataProviders(context, doc);
		for (DataProvider dp : dps) {
			// The id is cast to String, and the first matching data provider wins.
			if (((String) dp.getID()).equals(dpID)) {
				return dp;
			}
		}
		return null;
	}

	/**
	 * Internal method adding to the destination list the source expressions of one qualification.
	 * 
	 * @param <T>
	 *            the object
	 * @param source
	 *            the source list
	 * @param destination
	 *            the list to add the selected expressions to
	 * @param qualification
	 *            the qualification of the expressions to add
	 * @param sorted
	 *            a boolean: if true the method sorts the objects of the same qualification by name
	 */
	private static <T extends DictionaryExpression> void addOnlyOneQualification(final List<T> source, final List<T> destination,
			final ExpressionQualification qualification, final boolean sorted) {
		final ArrayList<T> tmpDest = new ArrayList<T>();
		for (int current = 0; current < source.size(); current++) {
			final T expression = source.get(current);
			// Qualifications are compared by identity, so this relies on them being shared
			// constants.
			if (expression.getQualification() == qualification) {
				tmpDest.add(expression);
			}
		}
		if (sorted) {
			sortList(tmpDest);
		}
		destination.addAll(tmpDest);
	}

	/**
	 * Internal method to sort result objects by qualification.
	 * 
	 * @param <T>
	 *            the object
	 * @param source
	 *            the source list
	 * @param destination
	 *            the destination list
	 * @param sorted
	 *            a boolean
	 */
	private static <T extends DictionaryExpression> void sortByQualification(final List<T> source, final List<T> destination,
			final boolean sorted) {
		// Groups are appended in this fixed order: hierarchies, levels, dimensions, attributes,
		// measures, constants. An expression whose qualification is none of these six is never
		// copied to the destination, so every caller of this method silently drops it.
		addOnlyOneQualification(source, destination, ExpressionQualification.HIERARCHY, sorted);
		addOnlyOneQualification(source, destination, ExpressionQualification.LEVEL, sorted);
		addOnlyOneQualification(source, destination, ExpressionQualification.DIMENSION, sorted);
		addOnlyOneQualification(source, destination, ExpressionQualification.ATTRIBUTE, sorted);
		addOnlyOneQualification(source, destination, ExpressionQualification.MEASURE, sorted);
		addOnlyOneQualification(source, destination, ExpressionQualification.CONSTANT, sorted);
	}

	/**
	 * Internal method to sort a list of expressions (alphabetic order).
	 * 
	 * @param <T>
	 *            the object
	 * @param list
	 *            the list of objects to sort
	 */
	private static <T extends DictionaryExpression> void sortList(final List<T> list) {
		// The collator uses the default locale, so the resulting order can differ between JVM
		// locales.
		final Collator coll = Collator.getInstance();
		for (int i = 0; i < list.size(); i++) {
			// i is the next item to be inserted
			for (int j = i; j > 0; j--) {
				// Insert list.get (i) in list
				String obj1 = list.get(j - 1).getName();
				String obj2 = list.get(j).getName();
				// Swaps only when strictly greater, so items with equal names keep their relative
				// order. The inner loop never stops early, so the cost is quadratic even on an
				// already sorted list.
				if (coll.compare(obj1, obj2) > 0) {
					T t = list.get(j);
					list.set(j, list.get(j - 1));
					list.set(j - 1, t);
				}
			}
		}
	}

	/**
	 * Check if the object is linked.
	 * 
	 * @param links
	 *            a list of links
	 * @param expr
	 *            the dictionary expression
	 * @return a boolean
	 */
	public static boolean isLinkedExpression(final List<Link> links, final DictionaryExpression expr) {
		for(Link link : links) {
			List<DictionaryExpression> linkExpressions = link.getLinkedExpressions();
			for (DictionaryExpression e : linkExpressions) {
				// Matching is by identity, so an equal but distinct instance is not treated as
				// linked.
				if (e == expr) {
					return (true);
				}
			}
		}
		return false;
	}

	/**
	 * Compute if the object is stripped or not.
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document instance
	 * @param exp
	 *            the dictionary expression
	 * @return a boolean
	 */
	public static boolean isStripped(final IContext context, final IDocumentInstance doc, final DictionaryExpression exp) {
		final IFormulaService fServ = ServicesHelper.getFormulaService();
		final Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
		// A null expression is reported as not stripped. The workspace is still looked up first.
		if (exp != null && fServ.isStripped(context, workspace, exp)) {
			return true;
		}
		return false;
	}

	/**
	 * Compute if the object is a smart measure.
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return a boolean
	 */
	public static boolean isSmartMeasure(final DictionaryExpression expr) {
		if (expr instanceof MeasureExpression) {
			final MeasureExpression dpMeasure = (MeasureExpression) expr;
			// Only measures with the DELEGATED aggregation function count as smart measures.
			if (AggregationFunction.DELEGATED.equals(dpMeasure.getAggregationFunction())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compute if the object is a time dimension.
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return a boolean
	 */
	public static boolean isTimeDimension(final DictionaryExpression expr) {
		if (expr instanceof TimeAttributeExpression) {
			return true;
		}
		return false;

	}

	/**
	 * Compute if the object is a time level.
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return a boolean
	 */
	public static boolean isTimeLevel(final DictionaryExpression expr) {
		if ((expr instanceof TimeAttributeExpression) && (((TimeAttributeExpression) expr).isSetTimeLevel())) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the time level value of a dictionary expression
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return int representing the time level value
	 */
	public static int getTimeLevelValue(final DictionaryExpression expr) {
		if ((expr instanceof TimeAttributeExpression) && (((TimeAttributeExpression) expr).isSetTimeLevel())
				&& (((TimeAttributeExpression) expr).getTimeLevel() != null)) {
			return ((TimeAttributeExpression) expr).getTimeLevel().getValue();
		}
		// -1 means the expression has no time level set.
		return -1;
	}

	/**
	 * Gets the time level name of a dictionary expression
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return String representing the time level name
	 */
	public static String getTimeLevelName(final DictionaryExpression expr) {
		if ((expr instanceof TimeAttributeExpression) && (((TimeAttributeExpression) expr).isSetTimeLevel())
				&& (((TimeAttributeExpression) expr).getTimeLevel() != null)) {
			return ((TimeAttributeExpression) expr).getTimeLevel().getLiteral();
		}
		return null;
	}

	/**
	 * Gets the list of available time levels for a dictionary expression
	 * 
	 * @param expr
	 *            the dictionary expression
	 * @return list of available time levels
	 */
	public static List<TimeAttributeExpression> getAvailableTimeLevelsForChangeLevel(final DictionaryExpression expr) {
		if (expr instanceof TimeAttributeExpression) {
			return DictionaryExpressionHelper.getTimeAttributeExpressionAndSiblings((TimeAttributeExpression) expr);
		}
		// Returns null, not an empty list, for expressions that are not time attributes.
		return null;
	}

	/**
	 * Gets the prompt parameters for the specified document instance
	 * 
	 * @param context
	 *            the context
	 * @param doc
	 *            the document
	 * @return list of prompt parameters
	 */
	public static List<Parameter> getPromptParameters(IContext context, IDocumentInstance doc) {
		final List<Parameter> params = new ArrayList<Parameter>();
		try {
			Workspace workspace = DSLServicesHelper.getWorkspace(context, doc);
			final RemoteWorkspaceService remoteWorkspaceService = DSLServicesHelper.getWorkspaceService(context);
			Map<String, String> options = new HashMap<String, String>(1);
			// The option value is the string "true".
			options.put("NOT_DEFINITIVE_PARAMETERS_ONLY", Boolean.TRUE.toString());
			List<Parameter> list = remoteWorkspaceService.getParametersList(workspace, options);
			params.addAll(list);
		} catch (Exception e) {
			WILogger.error(ReportElementsHelper.class, e, new String[] { "Cannot retrieve prompts and keydates" });
		}
		return params;
	}

	/**
	 * Gets the prompt parameter for the specified dataprovider id and parameter id
	 * @param context the context
	 * @param doc the document
	 * @param identifier the identifier included in parameter and dataprovider id
	 * @return the prompt parameter
	 */
	public static Parameter getPromptParameter(final IContext context, final IDocumentInstance doc, final AbstractMap.SimpleEntry<String,String> identifier) {
		if (identifier != null) {
			List<Parameter> params = getPromptParameters(context, doc);
			for (Parameter item : params) {
				// The entry key is matched against the data provider id and the value against the
				// parameter identifier. Both must be equal.
				if (item.getIdentifier().equals(identifier.getValue()) && item.getDpId().equals(identifier.getKey())) {
					return item;
				}
			}
		}
		return null;
	}
	
	/**
	 * Gets the prompt parameter for the specified parameter id
	 * @param context the context
	 * @param doc the document
	 * @param identifier the identifier
	 * @return the prompt parameter
	 */
	public static Parameter getPromptParameter(final IContext context, final IDocumentInstance doc, final String identifier) {
		if (identifier != null) {
			List<Parameter> params = getPromptParameters(context, doc);
			for (Parameter item : params) {
				// Only the parameter identifier is compared, so when several data providers share
				// it, the first parameter in the list is returned.
				if (item.getIdentifier().equals(identifier)) {
					return item;
				}
			}
		}
		return null;
	}
	
	/**
	 * Get the map of count of Dictionary Expression
	 * @param context the context
	 * @param doc current document instance
	 * @return a count of the Dictionary Expression
	 */
	public static Map<String,Integer> getOccurenceCountMap(final IContext context, final IDocumentInstance doc) {
		List<DictionaryExpression> expressions = getResultObjectWithMergeSortedList(context, doc);
		return getOccurenceCountMap(expressions);
	}
	
	/**
	 * Get the map of count of Dictionary Expression
	 * @param expressions a list of dictionary expression
	 * @return a count of the Dictionary Expression
	 */
	public static Map<String,Integer> getOccurenceCountMap(final List<DictionaryExpression> expressions) {
		Map<String,Integer> map = new HashMap<String,Integer>();
		for(DictionaryExpression expr : expressions) {
			// A link is counted through the names of its linked expressions, not its own name. For
			// example, a link over A and B next to C, which has attribute D, gives {A=1, B=1, C=1,
			// D=1}. A count above 1 means a name occurs more than once.
			if(expr instanceof Link) {
				final List<DictionaryExpression> linked = ((Link)expr).getLinkedExpressions();
				final Map<String,Integer> mapL = getOccurenceCountMap(linked);
				for(String key : mapL.keySet()) {
					addInOccurenceCountMap(map, key, mapL.get(key));
				}
			} else {
				addInOccurenceCountMap(map, expr.getName(), 1);
			}
			// Attributes of links are counted as well, on top of the attributes reached through
			// the recursion.
			for(AttributeExpression attr : expr.getAttributes()) {
				addInOccurenceCountMap(map, attr.getName(), 1);
			}
		}
		return map;
	}
	
	/**
	 * Add a count to the occurence map
	 * @param map the map
	 * @param key the key
	 * @param add the count to add
	 */
	private static void addInOccurenceCountMap(final Map<String,Integer> map, final String key, final int add) {
		if(!map.containsKey(key)) {
			map.put(key, add);
		} else {
			// Adds to the existing count. The first occurrence of a key stores the count as given.
			map.put(key, map.get(key)+add);
		}
	}

	/**
	 * Refreshes the drill infos of the given report.
	 * @param context context
	 * @param doc document instance
	 * @param rid report id
	 */
	public static void mustRefreshDrillInfos(final IContext context, final IDocumentInstance doc, final String rid) {
		final IDrillState drillState = ServicesHelper.getDocumentInstanceService().getDrillState(context, doc);
		final Map<String, IReportDrillState> drillStateByReport = drillState.getReportsDrillState();
		final IReportDrillState reportDrillState = drillStateByReport.get(rid);
		// Nothing is refreshed when the report id has no drill state (a null map entry), or when
		// the drill state is another IReportDrillState implementation.
		if(reportDrillState instanceof ReportDrillState){
			((ReportDrillState) reportDrillState).refreshDrillInfos(true);
		}
		
	}
}
