/*
 * Static helpers over semantic-layer parameter lists and data-provider objects. Most of them
 * search or filter a parameter list: they separate context parameters from the rest, find entries
 * by identifier ignoring case, and check whether any context has been chosen or any mandatory
 * variable still lacks an answer. The last two resolve a data-provider object by its identifier
 * and return its data type or an opened list-of-values provider. The methods keep no state and can
 * be called in any order.
 */
package com.sap.webi.client.toolkit.prompts;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dataprovider.service.DataProviderService;
import com.sap.sl.datasource.BusinessObject;
import com.sap.sl.datasource.DataSource;
import com.sap.sl.datasource.DataSourceElement;
import com.sap.sl.datasource.DataType;
import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovInfoFactory;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.service.LovService;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.ContextParameter;
import com.sap.sl.parameter.ExecPlanContext;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.PromptParameter;
import com.sap.sl.sdk.dataprovider.service.DataProviderContextualService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.reporting.ReportDictionaryHelper;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.ArrayList;
import java.util.List;

public class Parameters
{
    /**
     * Returns the first ContextParameter whose identifier matches id ignoring case, or null if
     * none does. Other parameters with the same identifier are skipped. Unlike the filtering
     * methods below, it has no null check, so a null list throws in the for-each loop.
     */
    public static ContextParameter getContextParameterById(List<Parameter> parameters,
                                                           String id)
    {
        for (Parameter parameter : parameters)
        {
            if (parameter instanceof ContextParameter)
            {
                if (parameter.getIdentifier().equalsIgnoreCase(id))
                {
                    return (ContextParameter)parameter;
                }
            }
        }
        return null;
    }
    /**
     * Case-insensitive linear search that returns the first match or null. A null list throws, as
     * in getContextParameterById.
     */
    public static ExecPlanContext getExecPlanContextById(List<ExecPlanContext> execPlanContextList,
                                                         String id)
    {
        for (ExecPlanContext execPlanContext : execPlanContextList)
        {
            if (execPlanContext.getIdentifier().equalsIgnoreCase(id))
            {
                return execPlanContext;
            }
        }
        return null;
    }
    /**
     * Never returns null: a null input yields an empty list, and the matching parameters keep
     * their original order.
     */
    public static List<ContextParameter>getContextParameters(List<Parameter> parameters)
    {
        List<ContextParameter> contextParameters = new ArrayList<ContextParameter>();
        if (parameters != null)
        {
            for (Parameter parameter : parameters)
            {
                if (parameter instanceof ContextParameter)
                {
                    contextParameters.add((ContextParameter)parameter);
                }
            }
        }
        return contextParameters;
    }

    /**
     * True as soon as any context parameter has at least one chosen context. A null or empty list
     * gives false.
     */
    public static boolean isContextHasValue(List<ContextParameter> contextParameters){
    	Boolean ret= false;
    	if(contextParameters==null)
        {
    		return false;
        }
    	if(contextParameters.size()<=0){
    		return false;
    	}
    	for(ContextParameter ctxtParameter : contextParameters ){
    		if(!ctxtParameter.getChosenContexts().isEmpty()){
    			ret = true;
    			break;
    		}
    	}
    	
		return ret;
    }
    
    /**
     * Complement of getContextParameters, so together the two split a list into disjoint parts. A
     * null input gives an empty list.
     */
    public static List<Parameter> getNonContextParameters(List<Parameter> parameters)
    {
        List<Parameter> result = new ArrayList<Parameter>();
        if (parameters != null)
        {
            for (Parameter parameter : parameters)
            {
                if (!(parameter instanceof ContextParameter))
                {
                    result.add(parameter);
                }
            }
        }
        return result;
    }

    /**
     * Keeps only prompt parameters that are not variables. A parameter that is neither a
     * ContextParameter nor a PromptParameter is dropped as well, so the result can be smaller than
     * getNonContextParameters gives.
     */
    public static List<Parameter> getNonContextParametersAndNonVariables(List<Parameter> parameters)
    {
        List<Parameter> result = new ArrayList<Parameter>();
        if (parameters != null)
        {
        	for (Parameter parameter : parameters)
            {
        		if (!(parameter instanceof ContextParameter) && parameter instanceof PromptParameter && !((PromptParameter)parameter).isVariable() )
                {
                    result.add(parameter);
                }
            }
        }
        return result;
    }
    
    /**
     * Only mandatory variable prompts that carry answer information are checked; any other
     * parameter is ignored whatever the list name says.
     */
    public static boolean hasMandatoryWithoutDefaultValues(List<Parameter> variables){

    	boolean hasMandatoryWithoutDefaultValues=false;
    	if (variables != null)
        {
        	for (Parameter parameter : variables)
            {
    	    	if (parameter.getAnswerInformation() != null && parameter instanceof PromptParameter && ((PromptParameter)parameter).isVariable() && !parameter.isOptional()/*mandatory*/)
    	        {
    	    		Answer answer = parameter.getAnswerInformation().getPreviousAnswer();
    	            // A previous answer takes precedence, and the default answer is only a
    	            // fallback. The scan stops at the first mandatory variable that has neither.
    	            if(answer == null)
    	                answer = parameter.getAnswerInformation().getDefaultAnswer();
    	            if(answer == null) {
    	                hasMandatoryWithoutDefaultValues=true;
    	                break;
    	            }
    	        }
            }
        }
    	return hasMandatoryWithoutDefaultValues ;
	}

	 /**
	  * Resolves the data provider by dpID and fetches its data source through the contextual
	  * data-provider service, then looks up the element by Uuid. Only a BusinessObject gets a
	  * list-of-values provider, opened on the document's workspace. Any other element type, or a
	  * missing one, returns null.
	  */
	 public static LovProvider getLovProvider(IDocumentInstance doc,IContext ctx,String Uuid, String dpID){
	        DataProvider dataProvider = ReportDictionaryHelper.getDataProviderByID(ctx, doc,dpID);
	        DataProviderService dpService = (DataProviderService) Core.getService(DataProviderContextualService.class, ctx);
	        
	        DataSource dataSource = dpService.getDataSource(dataProvider);
	        DataSourceElement dataSrcElt = dataSource.getDataSourceElement(Uuid);
	        LovProvider lovProvider = null;
	        if(dataSrcElt instanceof BusinessObject){
	            BusinessObject businessObj = (BusinessObject)dataSrcElt;
	            LovInfo lovInfo = LovInfoFactory.INSTANCE.build(dataProvider, businessObj); 
	            LovService lovService = DSLServicesHelper.getLovService(ctx);
	            Workspace workspace = ServicesHelper.getDocumentInstanceService().getWorkspace(ctx, doc);
	            lovProvider= lovService.open(workspace, lovInfo);
	        }
	        return lovProvider; 
	    }
	    /**
	     * Uses the same lookup chain as getLovProvider but returns the business object's data
	     * type. It returns null when the element is not a BusinessObject.
	     */
	    public static DataType getDataType(IDocumentInstance doc,IContext ctx,String Uuid, String dpID){
	        DataProvider dataProvider = ReportDictionaryHelper.getDataProviderByID(ctx, doc,dpID);
	        DataProviderService dpService = (DataProviderService) Core.getService(DataProviderContextualService.class, ctx);
	        
	        DataSource dataSource = dpService.getDataSource(dataProvider);
	        DataSourceElement dataSrcElt = dataSource.getDataSourceElement(Uuid);
	        DataType dsDataType = null;
	        if(dataSrcElt instanceof BusinessObject){
	            BusinessObject businessObj = (BusinessObject)dataSrcElt;
	            dsDataType = businessObj.getDataType();
	        }
	        return dsDataType; 
	    }
  	
}
