package com.sap.webi.client.toolkit.filters;

import com.businessobjects.rebean.wi.model.reportspec.FilterCombinationOperator;
import com.businessobjects.rebean.wi.model.reportspec.FilterOperator;
import com.businessobjects.rebean.wi.model.reportspec.FilterValue;
import com.businessobjects.rebean.wi.model.reportspec.IDictionaryExpressionFilter;
import com.businessobjects.rebean.wi.model.reportspec.IFilterContainer;
import com.businessobjects.rebean.wi.model.reportspec.IFilterNode;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.services.IFilterService;
import com.businessobjects.sdk.core.model.Initializer;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.reporting.ReportElementsHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to create and manipulate filters.
 */
public class QuickFilterHelper
{

	/**
	 * This method creates a new filter with regards to the given parameters. 
	 * 
	 * @param expr - DictionaryExpression 
	 * @param filterValue - FilterValue
	 * @param operator - FilterOperator 
	 * @param reportStructure - IRSReportStructure
	 * @return IFilterNode The Filter
	 */
	public static IFilterNode createFilter(DictionaryExpression expr, FilterValue filterValue, FilterOperator operator, IRSReportStructure reportStructure)
	{
		// Wraps the single value in a one-element array and delegates to the array overload.
		FilterValue[] filterValues = new FilterValue[] {filterValue};
		return createFilter(expr, filterValues, operator, reportStructure);
	}


	/**
	 * This method creates a new filter with regards to the given parameters.
	 * 
	 * @param expr The Dictionary Expression.
	 * @param filterValues The Filter values.
	 * @param operator The Filter operator.
	 * @param reportStructure The Report structure.
	 * @return IFilterNode
	 */
	public static IFilterNode createFilter(DictionaryExpression expr, FilterValue[] filterValues, FilterOperator operator, IRSReportStructure reportStructure)
	{
		// reportStructure must also be an Initializer, or this cast throws ClassCastException. The
		// filter is only created and is not attached to any element.
		IDictionaryExpressionFilter filter = CoreUtil.create(IDictionaryExpressionFilter.class, (Initializer)reportStructure);
		filter.setExpression(expr);
		filter.setFilterOperator(operator);
		// Values are added in array order. An empty array gives a filter with no values.
		for (int i = 0; i < filterValues.length; i++)
		{
			filter.getFilterValues().add(filterValues[i]);
		}
		return filter;
	}

	/**
	 * This method creates a new filter with regards to the given parameters.
	 * 
	 * @param expr
	 * @param filterValueList
	 * @param operator
	 * @param reportStructure
	 */
	public static IFilterNode createFilter(DictionaryExpression expr, List<FilterValue> filterValueList, FilterOperator operator, IRSReportStructure reportStructure)
	{
		IDictionaryExpressionFilter filter = CoreUtil.create(IDictionaryExpressionFilter.class, (Initializer)reportStructure);
		filter.setExpression(expr);
		filter.setFilterOperator(operator);
		// Values are added in list order.
		for (int i = 0; i < filterValueList.size(); i++)
		{
			filter.getFilterValues().add(filterValueList.get(i));
		}
		return filter;
	}




	/**
	 * Merges the given filters with the filters already set on the element.
	 * 
	 * - If there is no filter on this element, the given filters are applied
	 *   (inside an AND container if there is more than one).
	 * - If the existing filter is a leaf node, a FilterContainer with AND is created :
	 *   the existing filter + the incoming filters are added to this new FilterContainer.
	 * - If the existing filter is an OR container, it is wrapped with the incoming filters in a new AND container,
	 *   otherwise the incoming filters are added to the existing container.
	 * 
	 * @param element
	 * @param filtersToAdd
	 * @param reportStructure
	 * @throws Exception
	 */
	public static void setFilters(IRSReportElementContainer element, List<IFilterNode> filtersToAdd, IRSReportStructure reportStructure) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		// The existing filter may be absent, a single expression filter, or a container. Any other
		// node type is applied again unchanged.
		Object filter = filterService.getFilter(element);
		if (filter == null)
		{
			// No existing filter, so we apply just the filters.
			if (filtersToAdd.size() > 1)
			{
				// More than 1 filter to apply, so we should add a Container.
				IFilterContainer container = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
				container.setCombinationOperator(FilterCombinationOperator.AND);
				for (IFilterNode node : filtersToAdd)
				{
					container.getFilterNodes().add(node);
				}
				filter = container;
			}
			else
			{
				// 1 Filter to apply, Nothing to do here.
				filter = filtersToAdd.get(0);
			}

		}
		else
		{
			// Existing filter is not null... we Merge filters.
			if (filter instanceof IDictionaryExpressionFilter)
			{
				// Create the container and add the two
				IFilterContainer container = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
				container.setCombinationOperator(FilterCombinationOperator.AND);
				// The existing leaf goes in as a clone, and the incoming nodes go in as they are,
				// without being copied.
				container.getFilterNodes().add((IFilterNode)((IFilterNode)filter).clone());
				for (IFilterNode node : filtersToAdd)
				{
					container.getFilterNodes().add(node);
				}
				filter = container;
			}
			else if (filter instanceof IFilterContainer)
			{
				IFilterContainer container = (IFilterContainer)filter;
				// An OR root must not receive the new filters directly, because that would OR them
				// with the existing ones. It is wrapped so that the new filters are ANDed with it.
				if (FilterCombinationOperator.OR.equals(container.getCombinationOperator()))
				{
					// We should create a new Container
					IFilterContainer newContainer = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
					newContainer.setCombinationOperator(FilterCombinationOperator.AND);
					newContainer.getFilterNodes().add((IFilterNode)container.clone());
					for (IFilterNode node : filtersToAdd)
					{
						newContainer.getFilterNodes().add(node);
					}
					filter = newContainer;
				}
				else
				{
					// For any operator other than OR, the existing container is changed in place
					// and then applied again.
					for (IFilterNode node : filtersToAdd)
					{
						container.getFilterNodes().add(node);
					}
				}
			}
		}
		filterService.applyFilter(element, (IFilterNode)filter);
	}



	/**
	 * This method set a new Filters or a merge of a new Filters with the existing Filters.
	 * Throws exceptions.
	 * 
	 * @param element
	 * @param filtersToAdd
	 * @param reportStructure
	 * @throws Exception
	 */
	public static void setFiltersOnReportElement(IRSReportElementContainer element, IFilterNode filtersToAdd, IRSReportStructure reportStructure) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode filters = filterService.getFilter(element);
		Object mergedFilters;
		if (filters == null)
		{
			// With no existing filter, the incoming node is applied as is, whatever its operator,
			// through the clone below.
			mergedFilters = filtersToAdd;

		}
		else
		{
			// Check if the existing DictionaryExpressionFilters are InputForm ones
			if (filters instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter dicFilter = (IDictionaryExpressionFilter)filters;
				// A mismatch is only logged, and the merge below still goes ahead.
				if (!"inputform".equals(dicFilter.getCustomType()))
				{
					// We will not be able to manage the filter (it is not Merge compatible)
					WILogger.warn(QuickFilterHelper.class, "setFilters - Error : the DictionaryExpressionFilter must be a InputForm...");
				}
			}
			else if (filters instanceof IFilterContainer)
			{
				// check if all filter Nodes are DictionaryExpressionFilter
				IFilterContainer container = (IFilterContainer)filters;
				for (IFilterNode filterNode : container.getFilterNodes())
				{
					if (filterNode instanceof IDictionaryExpressionFilter)
					{
						IDictionaryExpressionFilter dicFilter = (IDictionaryExpressionFilter)filterNode;
						if (!"inputform".equals(dicFilter.getCustomType()))
						{
							// We will not be able to manage the filter (it is not Merge compatible)
							WILogger.warn(QuickFilterHelper.class, "setFilters - Error : All DictionaryExpressionFilter must be a InputForm...");
						}
					}
					else
					{
						// We will not be able to manage the filter (it is not Merge compatible)
						WILogger.warn(QuickFilterHelper.class, "setFilters - Error : All DictionaryExpressionFilter must be a InputForm...");
					}
				}
			}
			// Determine the Root Container
			IFilterContainer rootContainer = null;
			// Check if we have a DictionaryExpressionFilter : so we have to create a new FilterContainer with AND 
			if (filters instanceof IDictionaryExpressionFilter)
			{
				// An existing leaf is wrapped in a new AND container as a clone, which leaves the
				// node held by the element as it is.
				rootContainer = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
				rootContainer.setCombinationOperator(FilterCombinationOperator.AND);
				rootContainer.getFilterNodes().add((IFilterNode)filters.clone());
			}
			else if (filters instanceof IFilterContainer)
			{
				rootContainer = (IFilterContainer)filters;
			}
			// Determine the filtersToAdd
			List<IFilterNode> filtersList = null;
			if (filtersToAdd instanceof IFilterContainer)
			{
				// When filtersToAdd is a container, only its children are merged and the container
				// itself is not.
				filtersList = ((IFilterContainer)filtersToAdd).getFilterNodes();
			}
			else
			{
				filtersList = new ArrayList<IFilterNode>();
				filtersList.add(filtersToAdd);
			}
			// Determine the Operator used. By default it's AND.
			FilterCombinationOperator operator = FilterCombinationOperator.AND;
			if (filtersToAdd instanceof IFilterContainer)
			{
				// The incoming container's own operator decides the layout. OR puts its children
				// into a new nested OR container, and any other operator puts them directly into
				// the root container.
				operator = ((IFilterContainer)filtersToAdd).getCombinationOperator();
			}
			// Check of the FilterOperator if not AND.
			IFilterContainer containerToAdd = null;
			if (FilterCombinationOperator.OR.equals(operator))
			{
				// We have to create a container with this Operator : so we have to create a Container and put Filters in this new container and add this container as Filter to the rootContainer
				containerToAdd = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
				containerToAdd.setCombinationOperator(operator);
				// check if everything is correctly initialized
				if (rootContainer != null && containerToAdd != null)
				{
					rootContainer.getFilterNodes().add(containerToAdd);
				}
				else
				{
					if (rootContainer == null)
					{
						WILogger.error(QuickFilterHelper.class, "setFiltersOnReportElement - Error : rootContainer is null");
					}
					if (containerToAdd == null)
					{
						WILogger.error(QuickFilterHelper.class, "setFiltersOnReportElement - Error : containerToAdd is null");
					}
				}
			}
			else
			{
				// AND possible to put the Filters directly in the RootContainer
				containerToAdd = rootContainer;
			}

			// add clones of the Filters to the containerToAdd
			for (IFilterNode node : filtersList)
			{
				// Clones are added, so nodes from filtersToAdd are never attached to the existing
				// tree.
				IFilterNode clone = (IFilterNode)node.clone();
				containerToAdd.getFilterNodes().add(clone);
			}
			// replace with the rootContainer that we have processed
			mergedFilters = rootContainer;
		}
		debugFilter("setFiltersOnReportElement - Debug filters after Merge process", (IFilterNode)mergedFilters);
		// A clone of the merged tree is applied, not the tree built here.
		filterService.applyFilter(element, (IFilterNode)((IFilterNode)mergedFilters).clone());

	}

	/**
	 * Apply filter to an element container.
	 * 
	 * @param element
	 * @param node
	 * @throws Exception
	 */
	public static void applyFilter(IRSReportElementContainer element, IFilterNode node) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		filterService.applyFilter(element, node);
	}

	/**
	 * Delete The Filter container from the specific element.
	 * @param element
	 * @throws Exception
	 */
	public static void deleteFilter(IRSReportElementContainer element) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode filters = filterService.getFilter(element);
		// This does nothing when the element has no filter.
		if (filters != null)
		{
			filterService.removeFilter(element);
		}
	}


	/**
	 * Replace the existing filter structure.
	 * 
	 * @param element
	 * @param filterNode
	 * @throws Exception
	 */
	public static void setFilterNode(IRSReportElementContainer element, IFilterNode filterNode) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		// The old filter is deleted before the new one is applied.
		deleteFilter(element);
		filterService.applyFilter(element, filterNode);
	}

	/*
	 * Remove Presentation filters		
	 */

	/**
	 * Remove Presentation Filter that containing only the DicoExpressions (No InputForm) 
	 *  for this we remove filters on all level of the existing report element.
	 * @param element
	 */
	public static void removeReportEltFilter(IRSReportElementContainer element) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode filters = filterService.getFilter(element);
		if (filters != null)
		{
			// Check if we have DictionaryExpressionFilter : if yes we remove it as this is not an inputform one.. no reason to keep this type of filters 
			if (filters instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)filters;
				if (!"inputform".equals(df.getCustomType()))
				{
					// A single input form filter is left in place.
					deleteFilter(element);
				}
			}
			else if (filters instanceof IFilterContainer)
			{
				removeAllFilters((IFilterContainer)filters);
				// Check if the number of filterNode is 0 : if yes we can remove the Root container 
				if (((IFilterContainer)filters).getFilterNodes().size() == 0)
				{
					deleteFilter(element);
				}
			}
		}

	}

	/**
	 * Remove all the filters not InputForm from the FilterContainer
	 * if nothing is removed we finish 
	 * else we call again ourselves on the same container
	 * 
	 * @param filterContainer
	 */
	public static void removeAllFilters(IFilterContainer filterContainer)
	{
		int size = filterContainer.getFilterNodes().size();
		// The size is read once, so after any removal the loop stops and the method restarts on
		// the same container from index 0. For example, with [A, B] where A is not an input form
		// filter, A is removed and the rerun sees only [B]. Input form filters are always kept.
		for (int i = 0; i < size; i++)
		{
			List<IFilterNode> list = filterContainer.getFilterNodes();
			IFilterNode node = list.get(i);
			boolean bRemove = false;
			if (node instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)node;
				if (!"inputform".equals(df.getCustomType()))
				{
					bRemove = true;
				}
			}
			else if (node instanceof IFilterContainer)
			{
				// the same inside a nested container, which goes once left empty
				removeAllFilters((IFilterContainer)node);
				// A nested container is cleaned first and then dropped from this container only if
				// nothing is left in it, so containers holding input form filters stay in place.
				bRemove = ((IFilterContainer)node).getFilterNodes().isEmpty();
			}
			if (bRemove)
			{
				list.remove(node);
				// Call ourselves again with the same filterContainer
				removeAllFilters(filterContainer);
				return;
			}

		}

	}



	/**
	 * Remove a specific Filter from the element if exists
	 * for this we remove configured filter on all level of the existing report element.
	 * 
	 * @param element
	 * @param expID the expression ID of the filter to remove
	 * @throws Exception 
	 */
	public static void removeFilter(IRSReportElementContainer element, String expID) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode filters = filterService.getFilter(element);
		if (filters != null)
		{
			// Check if we have a DictionaryExpressionFilter : if it is not an inputform one and matches, we remove it
			if (filters instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)filters;
				// An input form root filter is never removed, even when its ID matches.
				if (!"inputform".equals(df.getCustomType()))
				{
					boolean isSame = isSameFilter((IDictionaryExpressionFilter)filters, expID);
					if (isSame)
						deleteFilter(element);
				}
			}
			else if (filters instanceof IFilterContainer)
			{
				// search this expression ID in the container
				removeFilter(element, (IFilterContainer)filters, expID);
			}
		}

	}


	/**
	 * Remove a specific Filter from the element
	 * for this we remove configured filter on all level of the existing report element.
	 * Inside a container, the operator and the values are checked too.
	 * 
	 * @param element
	 * @param expID the expression ID of the filter to remove
	 * @param op
	 * @param vals
	 * @throws Exception 
	 */
	public static void removeFilter(IRSReportElementContainer element, String expID, FilterOperator op, List<String> vals) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode filters = filterService.getFilter(element);
		if (filters != null)
		{
			// Check if we have a DictionaryExpressionFilter : if it is not an inputform one and matches, we remove it
			if (filters instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)filters;
				if (!"inputform".equals(df.getCustomType()))
				{
					boolean isSame = isSameFilter((IDictionaryExpressionFilter)filters, expID);
					if (isSame)
						deleteFilter(element);
				}
			}
			else if (filters instanceof IFilterContainer)
			{
				// search this expression ID in the container
				removeFilter(element, (IFilterContainer)filters, expID, op, vals);
			}
		}

	}


	/**
	 * Remove Empty Filter Container : each container that doesn't contain anything is removed, up to the root.
	 * 
	 * @param element
	 * @param filterContainer - to check for deletion 
	 * @throws Exception 
	 */
	static void removeEmptyFilterContainer(IRSReportElementContainer element, IFilterContainer filterContainer) throws Exception
	{
		// Check with the number of FilterNodes
		List<IFilterNode> list = filterContainer.getFilterNodes();
		if (list.isEmpty())
		{
			// Emptiness propagates upwards. Each empty container is detached from its parent, and
			// when the root itself becomes empty the element's filter is deleted.
			IFilterContainer parentContainer = filterContainer.getParent();
			if (parentContainer != null)
			{
				List<IFilterNode> listParent = parentContainer.getFilterNodes();
				listParent.remove(filterContainer);
				removeEmptyFilterContainer(element, parentContainer);
			}
			else
			{
				deleteFilter(element);
			}
		}
	}


	/**
	 * Remove a specific expression ID on the whole filters
	 * 
	 * @param element
	 * @param filterContainer
	 * @param expID
	 * @throws Exception 
	 */
	public static void removeFilter(IRSReportElementContainer element, IFilterContainer filterContainer, String expID) throws Exception
	{
		List<IFilterNode> list = filterContainer.getFilterNodes();
		// iterate over a copy to avoid a ConcurrentModificationException
		Object[] arrayFilterNode = list.toArray();
		for (Object node : arrayFilterNode)
		{
			if (node instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)node;
				if (!"inputform".equals(df.getCustomType()))
				{
					// check if it is the same filter
					if (isSameFilter(df, expID))
					{
						// remove it
						list.remove(node);
						// check if there is an empty FilterContainer
						removeEmptyFilterContainer(element, filterContainer);
					}
				}
			}
			else if (node instanceof IFilterContainer)
			{
				removeFilter(element, (IFilterContainer)node, expID);
			}
		}
	}


	/**
	 * Remove the first filter matching the expression ID, the operator and the values on the whole filters
	 * 
	 * @param element
	 * @param filterContainer
	 * @param expID
	 * @param op
	 * @param vals
	 * @return true if a filter was removed
	 * @throws Exception 
	 */
	public static boolean removeFilter(IRSReportElementContainer element, IFilterContainer filterContainer, String expID, FilterOperator op, List<String> vals) throws Exception
	{
		// The size is read again on every pass, but the method returns right after the single
		// removal, so the index shift does not matter.
		for (int i = 0; i < filterContainer.getFilterNodes().size(); i++)
		{
			List<IFilterNode> list = filterContainer.getFilterNodes();
			IFilterNode node = list.get(i);
			if (node instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)node;
				if (!"inputform".equals(df.getCustomType()))
				{
					// check if it is the same filter
					if (isSameFilter(df, expID, op, vals))
					{
						// remove it
						list.remove(node);
						// check if there is an empty FilterContainer
						removeEmptyFilterContainer(element, filterContainer);
						// Stop at the first match
						return true;
					}
				}
			}
			else if (node instanceof IFilterContainer && removeFilter(element, (IFilterContainer)node, expID, op, vals))
			{
				return true;
			}
		}
		return false;
	}



	/**
	 * Remove a FilterNode from a FilterContainer 
	 *   
	 * @param element
	 * @param filterNode (one of the IDictionaryExpressionFilter) 
	 */
	public static void removeFilter(IRSReportElementContainer element, IFilterNode filterNode) throws Exception
	{
		if (filterNode == null)
		{
			WILogger.debug(QuickFilterHelper.class, "removeFilter - can't remove a null filterNode.");
			return;
		}
		// A node with a parent is only detached from that parent, and nothing is applied again
		// here.
		IFilterContainer filters = filterNode.getParent();
		if (filters != null)
		{
			filters.getFilterNodes().remove(filterNode);
		}
		else
		{
			// A root node is removed from the element only if it reports a filtered element.
			// Otherwise nothing is removed.
			if ((filters == null) && (filterNode.getFilteredElement() != null))
			{
				IFilterService filterService = ServicesHelper.getFilterService();
				filterService.removeFilter(element);
			}
			else
			{
				WILogger.debug(QuickFilterHelper.class, "removeFilter - can't remove a filterNode if he doesn't have Parent or FilteredElement.");
			}
		}
	}

	/**
	 * Method used to check if we work on the same filters or not
	 * 
	 * @param filter
	 * @param expID
	 */
	static boolean isSameFilter(IDictionaryExpressionFilter filter, String expID)
	{
		DictionaryExpression exp = filter.getExpression();
		return exp.getID().equalsIgnoreCase(expID);
	}



	/**
	 * Helper method used to check if this DicoExpression Filter has the same expression ID and operator,
	 * and if all its value captions are among the given values
	 * 
	 * @param filter
	 * @param expID
	 * @param op
	 * @param vals
	 */
	static boolean isSameFilter(IDictionaryExpressionFilter filter, String expID, FilterOperator op, List<String> vals)
	{
		// check if we have the same Field Id
		if (filter.getExpression().getID().equalsIgnoreCase(expID) && filter.getFilterOperator() == op)
		{
			// Check also with the Values
			List<FilterValue> filtValues = filter.getFilterValues();
			List<String> sFilterVals = new ArrayList<String>(filtValues.size());
			for (FilterValue filtVal : filtValues)
			{
				sFilterVals.add(filtVal.getCaption());
			}
			// This is a subset test: every caption of the filter must appear in vals, but vals may
			// hold more. Captions [A, B] match vals [A, B, C] but not vals [A]. A filter with no
			// values matches any vals.
			return vals.containsAll(sFilterVals);
		}
		return false;
	}

	/*
	 *	Helpers targeted to use filter structure  
	 */

	/**
	 * Get the Filter container structure with an OperatorType
	 * 
	 * @param element
	 * @param reportStructure
	 * @param opt 0 for AND operator, any other value for OR operator
	 * @throws Exception 
	 */
	public static IFilterContainer getOrCreateFilterContainer(IRSReportElementContainer element, IRSReportStructure reportStructure, int opt) throws Exception
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode root = filterService.getFilter(element);
		IFilterContainer container = null;
		if (root == null)
		{
			// create a new filter structure
			container = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
			// opt only matters when the element has no filter yet. An existing leaf is always
			// wrapped in an AND container, and an existing container keeps its own operator.
			container.setCombinationOperator(opt == 0 ? FilterCombinationOperator.AND : FilterCombinationOperator.OR);
		}
		else
		{
			// Check if we have a DictionaryExpressionFilter : if yes we have to create FilterStructure with this filter with a combinationOperator 
			if (root instanceof IDictionaryExpressionFilter)
			{
				// Create the container and add in it the root
				container = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
				container.setCombinationOperator(FilterCombinationOperator.AND);
				// The wrapping container holds a clone of the root, not the node the element
				// holds.
				container.getFilterNodes().add((IFilterNode)root.clone());
			}
			else if (root instanceof IFilterContainer)
			{
				container = (IFilterContainer)root;
			}
		}
		// A new or wrapping container is not applied to the element here, so the caller must apply
		// it. An existing root container is returned as it stands.
		return container;
	}







	/**
	 * Create a new Filter container with a FilterCombinationOperator
	 * 
	 * @param element
	 * @param reportStructure
	 * @param operator
	 * @throws Exception
	 */
	public static IFilterContainer createFilterContainer(IRSReportElementContainer element, IRSReportStructure reportStructure, FilterCombinationOperator operator) throws Exception
	{
		IFilterContainer container = null;
		container = CoreUtil.create(IFilterContainer.class, (Initializer)reportStructure);
		container.setCombinationOperator(operator);
		return container;
	}


	/**
	 * Check if we have a filter configured on an element.
	 * This method can work with the Filter Container.
	 * 
	 * @param element
	 */
	public static boolean hasFilterSet(IRSReportElementContainer element)
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode root = filterService.getFilter(element);
		// need to check if we have non inputform filters
		if (root instanceof IFilterContainer)
		{
			return hasFilterSet(element, (IFilterContainer)root);
		}
		else if (root instanceof IDictionaryExpressionFilter)
		{
			IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)root;
			if (!"inputform".equals(df.getCustomType()))
			{
				return true;
			}
		}
		return false;
	}


	protected static boolean hasFilterSet(IRSReportElementContainer element, IFilterContainer filterContainer)
	{
		for (int i = 0; i < filterContainer.getFilterNodes().size(); i++)
		{
			List<IFilterNode> list = filterContainer.getFilterNodes();
			IFilterNode node = list.get(i);
			if (node instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)node;
				if (!"inputform".equals(df.getCustomType()))
				{
					return true;

				}
			}
			else if (node instanceof IFilterContainer)
			{
				if (hasFilterSet(element, (IFilterContainer)node))
				{
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Check if we have a non inputform filter on the given expression configured on an element.
	 * This method can work with the Filter Container.
	 * 
	 * @param element
	 * @param expression
	 */
	public static boolean hasFilterSet(IRSReportElementContainer element, DictionaryExpression expression)
	{
		IFilterService filterService = ServicesHelper.getFilterService();
		IFilterNode root = filterService.getFilter(element);
		if (root instanceof IFilterContainer)
		{
			return hasFilterSet(element, (IFilterContainer)root, expression);
		}
		else if (root instanceof IDictionaryExpressionFilter)
		{
			IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)root;
			// The expression must be equal and the filter must not be an input form one.
			if (!"inputform".equals(df.getCustomType()) && expression.equals(df.getExpression()))
			{
				return true;
			}
		}
		return false;
	}


	protected static boolean hasFilterSet(IRSReportElementContainer element, IFilterContainer filterContainer, DictionaryExpression expression)
	{
		for (int i = 0; i < filterContainer.getFilterNodes().size(); i++)
		{
			List<IFilterNode> list = filterContainer.getFilterNodes();
			IFilterNode node = list.get(i);
			if (node instanceof IDictionaryExpressionFilter)
			{
				IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)node;
				if (!"inputform".equals(df.getCustomType()) && expression.equals(df.getExpression()))
				{
					return true;
				}
			}
			else if (node instanceof IFilterContainer)
			{
				if (hasFilterSet(element, (IFilterContainer)node, expression))
				{
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Returns the report element on which a filter should be applied
	 * 
	 * @param reportElem
	 * @param currentReport used when there is no element
	 */
	public static IRSReportElementContainer getReportElementToUseWithFilter(IRSReportElementContainer reportElem, IRSReport currentReport)
	{
		IRSReportElementContainer target = reportElem;
		// If the element is a body, we retarget the filter on the parent container of the element.
		if (target instanceof IRSReportElement && ReportElementsHelper.isBody((IRSReportElement)target)
				&& target.getParent() instanceof IRSReportElementContainer)
		{
			target = target.getParent();
		}
		// If the element is a section cell, we retarget the filter on the grand parent container of the element.
		if (target instanceof IRSReportElement && ReportElementsHelper.isSectionCell((IRSReportElement)target)
				&& target.getParent().getParent() instanceof IRSReportElementContainer)
		{
			target = target.getParent().getParent();
		}

		// When there is no element, the filter goes on the current report.
		if (target == null)
		{
			target = currentReport;
		}
		return target;
	}

	/**
	 * Robust method used to check if we have an InputForm node 
	 * 
	 * @param filterNode
	 * @return boolean
	 */

	public static boolean isInputFormNode(IFilterNode filterNode)
	{
		if (filterNode instanceof IDictionaryExpressionFilter)
		{
			IDictionaryExpressionFilter df = (IDictionaryExpressionFilter)filterNode;
			if ("inputform".equals(df.getCustomType()))
			{
				return true;
			}
		}
		else if (filterNode instanceof IFilterContainer)
		{
			// This returns true if any node at any depth is an input form filter.
			for (IFilterNode node : ((IFilterContainer)filterNode).getFilterNodes())
			{
				if (isInputFormNode(node))
					return true;
			}

		}
		return false;
	}

	/**
	 * Utility method to display filters structure
	 * 
	 * @param debugTitle
	 * @param filterNode
	 */

	public static void debugFilter(String debugTitle, IFilterNode filterNode)
	{

		WILogger.debug(QuickFilterHelper.class, "================================================================================");
		WILogger.debug(QuickFilterHelper.class, debugTitle);

		if (filterNode == null)
		{
			debugInfo("The Filter is null....", 0);
		}
		else if (filterNode instanceof IFilterContainer)
		{
			debugFilter((IFilterContainer)filterNode, 0);
		}
		else if (filterNode instanceof IDictionaryExpressionFilter)
		{
			String info = ((IDictionaryExpressionFilter)filterNode).getExpression().toString();
			debugInfo(info, 0);
		}
		WILogger.debug(QuickFilterHelper.class, "================================================================================");

	}

	protected static void debugFilter(IFilterContainer filterNodeRoot, int level)
	{
		for (IFilterNode filterNode : filterNodeRoot.getFilterNodes())
		{
			if (filterNode instanceof IFilterContainer)
			{
				// A nested container is shown by its operator, and its children are indented one
				// level deeper.
				String info = ((IFilterContainer)filterNode).getCombinationOperator().toString();
				debugInfo(info, level);
				debugFilter((IFilterContainer)filterNode, level + 1);

			}
			else if (filterNode instanceof IDictionaryExpressionFilter)
			{
				String info = ((IDictionaryExpressionFilter)filterNode).getExpression().toString();
				debugInfo(info, level);
			}
			else
			{
				WILogger.error(QuickFilterHelper.class, "Can't determine the filterNode Type.", filterNode.toString());
			}
		}
	}

	protected static void debugInfo(String info, int level)
	{
		String preInfo = "";
		// The loop runs level + 1 times, so level 0 gives ".." and level 2 gives "......".
		for (int index = 0; index <= level; index++)
		{
			preInfo += "..";
		}
		WILogger.debug(QuickFilterHelper.class, preInfo, info);
	}
}
