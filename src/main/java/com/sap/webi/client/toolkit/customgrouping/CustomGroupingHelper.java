package com.sap.webi.client.toolkit.customgrouping;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.Dictionary;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.DictionaryFactory;
import com.sap.sl.dictionary.Group;
import com.sap.sl.dictionary.GroupingVariable;
import com.sap.sl.dictionary.UnusedGroupStrategy;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;
import com.sap.sl.dictionary.impl.DictionaryFactoryImpl;
import com.sap.sl.dictionary.service.DictionaryService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Toolkit helper Class to managing custom grouping on a DictionaryExpression.
 */
public class CustomGroupingHelper {
	
	/**
	 * Creates a new GroupingVariable on a DictionaryExpression based on customValues HashMap.
	 * 
	 * CustomValues structure : each group is in HashMap as key value (group label) and the value is a List of values of the group.
	 * 
	 * @param context
	 * @param document
	 * @param expression is the DictionaryExpression on which the custom grouping has been set.
	 * @param nameVariable name of GroupingVariable. If null, a unique name is generated with getVariableDefaultName(IContext context,IDocumentInstance document, DictionaryExpression expression)
	 * @param customValues defines the custom groups
	 * @param strategy the strategy used for the values not in custom groups
	 * @param otherName is the name of unused group (List other).
	 * @param description description of the GroupingVariable
	 * @return the new GroupingVariable, or null if customValues is null or empty
	 * @see getVariableDefaultName
	 */
	public static GroupingVariable createVariable(IContext context,IDocumentInstance document, DictionaryExpression expression, 
			String nameVariable,
			Map<String, List<String>> customValues,
			UnusedGroupStrategy strategy,
			String otherName,
			String description){	
		
		GroupingVariable variable = null;
		try{
			// A null or empty map returns null without touching the dictionary service.
			if (customValues==null || customValues.size()<=0){
				//no custom values
				return variable;
			}
			
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			//init the dictionary factory
			DictionaryFactory factory = DictionaryFactoryImpl.init();
			
			//List of groups 
			List<Group> groups = new ArrayList<Group>();
			
			Set<String> lovGroupNameSet = customValues.keySet();
			// Groups are built in the map's key iteration order, so pass an ordered map if group
			// order matters.
			for (String name : lovGroupNameSet) {
				List<String> values = customValues.get(name);
				// Entries with a null or empty value list are skipped. A non-empty map can
				// therefore still reach createGroupingVariable with no groups.
				if (values!=null && values.size()>0){
					//Create group
					Group group = factory.createGroup();
					//add item in group
					group.getItems().addAll(values);
					//set the group name
					group.setLabel(name);
					//add the group to the list
					groups.add(group);
				}
			}
			
			// A name is generated only for null; an empty string is used as given.
			if (nameVariable ==null){
				nameVariable = getVariableDefaultName(context, document, expression);
			}
			//create grouping Variable
			variable = dictionaryService.createGroupingVariable(workspace,nameVariable, expression, groups, strategy, otherName,description);
			
		}catch (Exception e){
			WILogger.error(document,e,"Error while creating GroupingVariable");
			throw new WIException(e);
		}
		
		return variable;
	
	}
	/**
	 * 
	 * Creates a new GroupingVariable on a DictionaryExpression based on customValues HashMap.
	 * The strategy is UnusedGroupStrategy.SHOW, the name and the description have default values.
	 *
	 * @see getVariableDefaultName method that generate the default value for the name of the GroupingVariable.
	 * 
	 * @param context
	 * @param document
	 * @param expression DictionaryExpression to group
	 * @param customValues
	 * @return GroupingVariable
	 */
	public static GroupingVariable createVariable(IContext context,IDocumentInstance document, DictionaryExpression expression, 
				Map<String, List<String>> customValues){	
		// Defaults: a null name triggers name generation, unused values are shown, and the unused
		// label and description are null.
		return createVariable(context,document, expression, null, customValues, UnusedGroupStrategy.SHOW,null,null);	
	}
	/**
	 * Edit an existing GroupingVariable based on customValues.
	 * 
	 * If customValues is null or empty the Variable will be removed.
	 * Nothing is done if no GroupingVariable has the given ID.
	 * 
	 * Equivalent to  editVariable(IContext context,IDocumentInstance document, GroupingVariable variable, Map<String, List<String>> customValues).
	 * 
	 * @param context
	 * @param document
	 * @param variableId
	 * @param customValues
	 */
	public static void editVariable(IContext context,IDocumentInstance document, String variableId,
			Map<String, List<String>> customValues){	
		try{
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			Dictionary dictionary = dictionaryService.getDictionary(workspace);
			
			List<Variable> varList = dictionary.getVariables();
			
			Variable variableTemp = null;
			for (Variable current : varList) {
				if (current instanceof GroupingVariable){
					// Only grouping variables are matched, and the first one with this ID wins.
					if (current.getID().equals(variableId)){
						variableTemp = current;
						break;
					}
				}
			}
			
			// An unknown ID does nothing and raises no error.
			if (variableTemp!=null){
				editVariable(context, document, (GroupingVariable)variableTemp, customValues);
			}
			
		}catch (Exception e){
			WILogger.error(document,e,"Error while creating editing GroupingVariable");
			throw new WIException(e);
		}
	}
	/**
	 * Renames a GroupingVariable and updates its description, keeping its groups and unused group settings.
	 * 
	 * @param context
	 * @param document
	 * @param variable
	 * @param name
	 * @param description
	 */
	public static void renameVariable(IContext context,IDocumentInstance document, GroupingVariable variable, String name, String description){
		try{
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			Dictionary dictionary = dictionaryService.getDictionary(workspace);
			
			// The description is changed only for DictionaryExpressionImpl instances; other
			// implementations keep their current description.
			if (variable instanceof DictionaryExpressionImpl){
				((DictionaryExpressionImpl)variable).setDescription(description);
			}
		
			// Name and description change; the groups, strategy and unused label are passed back
			// unchanged. The parent expression is looked up again by ID in the current dictionary.
			dictionaryService.updateGroupingVariable(workspace, variable, name, dictionary.getDictionaryExpressionByID(variable.getParentId()), variable.getGroups(), variable.getUnusedGroupStrategy(), variable.getUnusedGroupLabel());
	
		}catch (Exception e){
			WILogger.error(document,e,"Error while renaming GroupingVariable");
			throw new WIException(e);
		}
	}
	/**
	 * Edit an existing GroupingVariable based on customValues, the unused group strategy and the "unused" group name.
	 * 
	 * If customValues is null or empty the Variable will be removed.
	 * 
	 * @see editVariable(IContext context,IDocumentInstance document, GroupingVariable variable, Map<String, List<String>> customValues)
	 * 
	 * @param context
	 * @param document
	 * @param variable
	 * @param name
	 * @param customValues
	 * @param strategy
	 * @param otherName
	 * @param description
	 */
	public static void editVariable(IContext context,IDocumentInstance document, GroupingVariable variable, 
			String name,
			Map<String, List<String>> customValues,
			UnusedGroupStrategy strategy,
			String otherName,
			String description){	

		try{
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			// Only a null or empty map removes the variable. A map whose entries all have null or
			// empty value lists is not empty, so it goes to the update branch with an empty group
			// list instead.
			if (customValues==null || customValues.isEmpty()){
				//drop variable
				dictionaryService.removeGroupingVariable(workspace, variable.getName());
			}
			else{
				Dictionary dictionary = dictionaryService.getDictionary(workspace);
				
				//init the dictionary factory
				DictionaryFactory factory = DictionaryFactoryImpl.init();
				
				//List of groups 
				List<Group> groups = new ArrayList<Group>();
				
				Set<String> lovGroupNameSet = customValues.keySet();
				for (String key : lovGroupNameSet) {
					List<String> values = customValues.get(key);
					if (values!=null && values.size()>0){
						//Create group
						Group group = factory.createGroup();
						//add item in group
						group.getItems().addAll(values);
						//set the group name
						group.setLabel(key);
						//add the group to the list
						groups.add(group);
					}
				}
				
				// The description is set on the object before the update call. It is only set when
				// the variable is a DictionaryExpressionImpl, and it stays changed even if the
				// update then fails.
				if (variable instanceof DictionaryExpressionImpl){
					((DictionaryExpressionImpl)variable).setDescription(description);
				}
			
				dictionaryService.updateGroupingVariable(workspace, variable, name, dictionary.getDictionaryExpressionByID(variable.getParentId()), groups, strategy, otherName);
			}
		}catch (Exception e){
			WILogger.error(document,e,"Error while creating editing GroupingVariable");
			throw new WIException(e);
		}
	
	}
	/**
	 * Edit an existing GroupingVariable based on a list of groups, the unused group strategy and the "unused" group name.
	 * 
	 * If groups is null or empty the Variable will be removed.
	 * 
	 * @param context
	 * @param document
	 * @param variable represent the GroupingVariable to modify
	 * @param name the name of the GroupingVariable
	 * @param groups the custom groups of the GroupingVariable
	 * @param strategy the strategy used for the values not in custom groups
	 * @param otherName is the name of unused group (List other).
	 */
	public static void editVariable(IContext context,IDocumentInstance document, GroupingVariable variable, 
			String name,
			List<Group> groups,
			UnusedGroupStrategy strategy,
			String otherName){	

		try{
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
		
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			// Only a null or empty group list removes the variable by its current name.
			if (groups==null || groups.isEmpty()){
				//drop variable
				dictionaryService.removeGroupingVariable(workspace, variable.getName());
			}
			else{
				Dictionary dictionary = dictionaryService.getDictionary(workspace);
								
				// The groups list is passed to the service as given, without rebuilding it.
				dictionaryService.updateGroupingVariable(workspace, variable, name, dictionary.getDictionaryExpressionByID(variable.getParentId()), groups, strategy, otherName);
			}
		}catch (Exception e){
			WILogger.error(document,e,"Error while creating editing GroupingVariable");
			throw new WIException(e);
		}
	
	}
	/**
	 * Edit an existing GroupingVariable based on customValues.
	 * 
	 * If customValues is null or empty the Variable will be removed.
	 * 
	 * The name, unused group strategy, unused group name and description of the variable are kept.
	 * 
	 * @param context
	 * @param document
	 * @param variable represent the GroupingVariable to modify
	 * @param customValues is a map defined a custom grouping (for each custom group, the Key is the group name and the value is the List of values in this custom group).
	 * @see editVariable(IContext context,IDocumentInstance document, String variableId,Map<String, List<String>> customValues)
	 */
	public static void editVariable(IContext context,IDocumentInstance document, GroupingVariable variable,
			Map<String, List<String>> customValues){	
		
		// This runs before any try block, so a null variable throws directly here and is not
		// wrapped in WIException. Name, strategy, unused label and description are all kept.
		editVariable(context, document, variable,variable.getName(), customValues, variable.getUnusedGroupStrategy(), variable.getUnusedGroupLabel(), variable.getDescription());
	}
	
	/**
	 * The unused group strategy and label are kept; the name and description are replaced by the
	 * arguments.
	 */
	public static void editVariable(IContext context,IDocumentInstance document, GroupingVariable variable,
			String name, Map<String, List<String>> customValues,String description){	
		
		editVariable(context, document, variable,name, customValues, variable.getUnusedGroupStrategy(), variable.getUnusedGroupLabel(), description);
	}
	/**
	 * Defines the way used to treat the values of data not in custom groups.
	 * 
	 * @param context
	 * @param document
	 * @param variable GroupingVariable to modify
	 * @param strategy is the strategy used to determine the way used to treat the values of data not in custom groups.
	 * @param otherName is the name of unused group (List other).
	 */
	public static void setOtherValues(IContext context, IDocumentInstance document, GroupingVariable variable, UnusedGroupStrategy strategy, String otherName){
		
		// The variable's current groups are passed back. If the variable has no groups, the List
		// overload removes the variable instead of updating it.
		editVariable(context, document, variable,variable.getName(), variable.getGroups(), strategy, otherName);

	}
	/**
	 * Returns the DictionaryExpression on which the GroupingVariable has been created.
	 * 
	 * Ads-hoc method for Custom Grouping feature. The ID of this expression is given by variable.getParentId().
	 * 
	 * @param context
	 * @param document
	 * @param variable
	 * @return DictionaryExpression on which the GroupingVariable has been created.
	 */
	public static DictionaryExpression getDictionaryExpression(IContext context,IDocumentInstance document, GroupingVariable variable){
		
		DictionaryExpression expressionRet = null;
		try{
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			Dictionary dictionary = dictionaryService.getDictionary(workspace);

			// The parent ID of the variable is the ID of the expression it was created on.
			expressionRet = dictionary.getDictionaryExpressionByID(variable.getParentId());
		}catch (Exception e){
			WILogger.error(document, e,"Error while getDictionaryExpression()");
			throw new WIException(e);
		}	
		return expressionRet;		
	}
	/**
	 * Get HashMap defining the custom grouping.
	 * 
	 * Each group is in HashMap as key value (group label) and the value is a List of values of the group.
	 * 
	 * @param variable
	 * @return the Map of custom grouping values based one a GroupingVariable, or null if it has no group
	 */
	public static Map<String, List<String>> getCustomGroupLOV(GroupingVariable variable){
		Map<String, List<String>> map = null;
		try{
			List<Group> groups = variable.getGroups();
			if (groups!=null&&!groups.isEmpty()){
				map = new HashMap<String, List<String>>();
				for (Group group : groups) {
					// If two groups share a label, the later group overwrites the earlier one. The
					// map values are the lists returned by getItems; no copy is made here.
					map.put(group.getLabel(), group.getItems());
				}
			}
		}catch (Exception e){
			// No document is available here, so the error is logged against the class.
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getCustomGroupLOV"});
			throw new WIException(e);
		}	
		return map;	
	}
	/**
	 * Returns the UnusedGroupStrategy of the GroupingVariable
	 * 
	 * @param variable
	 * @return  the UnusedGroupStrategy of the GroupingVariable
	 */
	public static UnusedGroupStrategy getOtherState(GroupingVariable variable){
		try{
			return variable.getUnusedGroupStrategy();
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getOtherState()"});
			throw new WIException(e);
		}	
	}
	/**
	 * Returns the name of unused group.
	 * 
	 * @param variable
	 * @return  the name of unused group.
	 */
	public static String getOtherValue(GroupingVariable variable){
		try{
			return variable.getUnusedGroupLabel();
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getOtherValue()"});
			throw new WIException(e);
		}		
	}
	/**
	 * Return unique GroupingVariable Name. Must be used to define an unique name for new GroupingVariable.
	 * 
	 * The default name is the name of the dictionary expression followed by as many "+" as needed to be unique.
	 * 
	 * @param context
	 * @param document
	 * @param expression on which define a GroupingVariable
	 * @return  unique name.
	 */
	public static String getVariableDefaultName(IContext context, IDocumentInstance document, DictionaryExpression expression){
		String name = null;
		try{
			name = expression.getName();
			
			// The first candidate name always ends with one "+", even when the bare expression
			// name is free.
			name +="+";
			
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			Dictionary dictionary = dictionaryService.getDictionary(workspace);
			
			List<Variable> varList = dictionary.getVariables();
			
			int i=0;
			// Extra "+" characters are appended until the name is free. For example, expression
			// "Country" with "Country+" already taken gives "Country++".
			while(existsVariableName(varList, name)){
				name+="+";
				i++;
			}
		
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getVariableDefaultName()"});
			throw new WIException(e);
		}	
		return name;
	}
	/*
	 * Check existence of the variable name.
	 */
	private static boolean existsVariableName(List<Variable> variables, String name){              
		
		// Names of all variables count, not only grouping variables, so a generated name cannot
		// clash with any variable.
		for (Variable var : variables) {
			if (var.getName().equals(name)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the GroupingVariable of the DictionaryExpression
	 * @param context
	 * @param document
	 * @param dictExpr
	 * @return the GroupingVariable of the DictionaryExpression
	 */
	public static GroupingVariable getCustomGroupingVariable(IContext context,IDocumentInstance document, DictionaryExpression dictExpr){		
		GroupingVariable variable = null;
		
		try{
			
			//Get the dictionary service implementation
			DictionaryService dictionaryService = DSLServicesHelper.getDictionaryService(context);
			
			//Get the workspace
			Workspace workspace = DSLServicesHelper.getWorkspace(context,document);
			
			Dictionary dictionary = dictionaryService.getDictionary(workspace);

			List<Variable> varList = dictionary.getVariables();
			
			for (Variable current : varList) {
				if (current instanceof GroupingVariable){
					// Only the first grouping variable whose parent ID matches is returned, even
					// if several exist.
					if (((GroupingVariable)current).getParentId().equals(dictExpr.getID())){
						variable = (GroupingVariable)current;
						break;
					}
				}
			}
	
		}catch (Exception e){
			WILogger.error(document, e,"Error while getCustomGroupingVariable()");
			throw new WIException(e);
		}	
		return variable;
	}
	/**
	 * Checks whether the DictionaryExpression is grouped.
	 * 
	 * @param context
	 * @param document
	 * @param dictExpr
	 * @return true if the DictionaryExpression is grouped, false if not.
	 */
	public static boolean isDictionaryExpressionGrouped(IContext context,IDocumentInstance document, DictionaryExpression dictExpr){
		if (getCustomGroupingVariable(context, document, dictExpr)!=null){
			return true;
		}
		return false;
	}

	
	/**
	 * Return a default LOV name from the list of values.
	 * 
	 * The name is the first element of values, plus "+".
	 * @param values
	 * @return a default LOV name from the list of values.
	 */
	public static String getCustomLOVDefaultName(List<String> values){
		String name = null;
		// An empty list returns null. For ["France", "Spain"] the result is "France+".
		if (values.size()>0){
			name = values.get(0);
			name+="+";
		}				
		return name;
	}

	/**
	 * Returns the list of groups of the GroupingVariable.
	 * @param context
	 * @param document
	 * @param variable
	 * @return the list of groups of the GroupingVariable, or null if it has no group
	 */
	public static java.util.Set<String> getGroups(IContext context,IDocumentInstance document, GroupingVariable variable){
		Set<String> groupList = null;
		try{
			
			List<Group> groups = variable.getGroups();
			if (groups!=null&&!groups.isEmpty()){
				// The set drops duplicate labels and does not keep the group order.
				groupList = new HashSet<String>();
				for (Group group : groups) {
					groupList.add(group.getLabel());
				}
			}
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getOtherValue()"});
			throw new WIException(e);
		}		
		return groupList;
	}
	/**
	 * Checks if the value is an existing group.
	 * @param context
	 * @param document
	 * @param variable
	 * @param value
	 * @return true if the value is an existing group, false if not.
	 */
	public static boolean isAGroup(IContext context,IDocumentInstance document, GroupingVariable variable, String value){
		Set<String> groups = getGroups(context, document, variable);
		// A variable with no groups gives a null set, which is treated as "not a group".
		return groups != null && groups.contains(value);
	}
	
	/**
	 * Returns the list of values of a group.
	 * 
	 * @param context
	 * @param document
	 * @param variable
	 * @param groupName
	 * @return the list of values of a group. Returns null if the group doesn't exist.
	 */
	public static List<String> getValuesFromGroup(IContext context,IDocumentInstance document, GroupingVariable variable, String groupName){
		List<String> values = null;
		try{
			
			List<Group> groups = variable.getGroups();
			if (groups!=null&&!groups.isEmpty()){
				for (Group group : groups) {
					// The first group with a matching label is used; if none matches, null is
					// returned.
					if (group.getLabel().equals(groupName)){
						values = group.getItems();
						break;
					}
				}
			}
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while getValuesFromGroup()"});
			throw new WIException(e);
		}	
		return values;
	}
	/**
	 * Checks if a value has been added in a group or a group name.
	 * 
	 * @param context
	 * @param document
	 * @param variable
	 * @param value
	 * @return true if the value belongs to a group or a group name, false if not.
	 */
	public static boolean valueAlreadyGrouped(IContext context,IDocumentInstance document, GroupingVariable variable, String value){
		boolean b = false;
		try{
			
			List<Group> groups = variable.getGroups();
			
			// Unlike the other group readers, this one has no null check, so a variable whose
			// group list is null makes the loop throw. That exception is logged and rethrown as
			// WIException.
			for (Group group : groups) {
				if (group.getLabel().equals(value)){
					b = true;
					break;
				}
				// The break leaves only this item loop and the outer loop moves on to the next
				// group. Because b is never reset to false, the result stays true once any label
				// or item has matched.
				for (String item : group.getItems()) {
					if (item.equals(value)){
						b = true;
						break;
					}
				}
			}
		}catch (Exception e){
			WILogger.error(CustomGroupingHelper.class,e,new String[]{"Error while valueAlreadyGrouped()"});
			throw new WIException(e);
		}	
		return b;
	}
	/**
	 * Checks if the group name already exists.
	 * @param context
	 * @param document
	 * @param variable GroupingVariable to modify
	 * @param name of a new group to check
	 * @return true if group name already exists.
	 */
	public static boolean groupNameAlreadyExists(IContext context,IDocumentInstance document, GroupingVariable variable, String name){
		Set<String> nameGroups = getGroups(context, document, variable);
		// This gives the same result as isAGroup.
		if (nameGroups!=null && nameGroups.contains(name)){
			return true;
		}
		return false;
	}


}
