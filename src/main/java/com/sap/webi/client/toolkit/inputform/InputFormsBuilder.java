package com.sap.webi.client.toolkit.inputform;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.Map;

/** 
 * <p> This class contains helper functions to create the engine internal object IInputForms
 * <p> It acts as a wrapper of core inputFormService class.
 * <p> It converts invoke calls to core layer to be called with the additional contexts, param and engine internal objects.
 * @see IInputForms
 * */
public class InputFormsBuilder
{

	
	/**
	 *  Retrieve the input forms defined in a report and return them as a IInputForms object
	 * @param document
	 * @return A IInputForms object
	 */
	public static IInputForms parseIt(IContext context, IDocumentInstance document, String reportID)
	{
		return ServicesHelper.getInputFormService().getInputForms(context, document, reportID);
	}
	
	/**
	 * Creates an empty IInputForm object
	 * @param document
	 * @return IInputForms
	 */
	public static IInputForms createEmptyOne(IContext context, IDocumentInstance document, String reportID)
	{
		return ServicesHelper.getInputFormService().createEmptyInputForms(context, document, reportID);		
	}


	/**
	 * Save the IInputForms object to the document layout object
	 * @param context
	 * @param document
	 * @param report
	 * @param forms
	 */
	public static void apply(IContext context, IDocumentInstance document, IRSReport report, IInputForms forms)
	{
		if (forms != null)
		{
			ServicesHelper.getInputFormService().setInputForms(context, document, ((report != null) ? String.valueOf(report.getRID()) : null), forms);
		}
	}

	/**
	 * Automatically pick the forms in all reports of the document 
	 * @param context
	 * @param document
	 */
	public static void setDocProperties(IContext context, IDocumentInstance document)
	{
		ServicesHelper.getInputFormService().setDocProperties(context, document);
	}

	/**
	 * Find the  input forms and apply persistent filbound flag when requested to reset (input forms) on save
	 * @param context
	 * @param document
	 */
	public static void updateInputFormsToResetBeforeSave(IContext context, IDocumentInstance document)
	{
		ServicesHelper.getInputFormService().updateInputFormsToResetBeforeSave(context, document);
	}


	public static void updateDocProperty(IContext context, IDocumentInstance doc, IInputForms forms) 
	{	
		if (forms!= null)	
		{
			ServicesHelper.getInputFormService().updateDocProperty(context, doc, forms);		
		}
		else
		{
			WILogger.error(InputFormsBuilder.class, new String[] {"setDocProperties - forms object is null"});
		}
    }

	/**
	 * 
	 * @param report
	 * @throws Exception
	 */
	public static void removeAll(IRSReport report) throws Exception
	{
		report.setInputFormXML(null);		
	}

	/**
	 * Migrate input form objects ids
	 * @param context
	 * @param document
	 * @param idsMapping
	 */
	public static void migrateInputFormsObjectIds(IContext context, IDocumentInstance document, Map<String, String> idsMapping)
	{
		ServicesHelper.getInputFormService().migrateInputFormsObjectIds(context, document, idsMapping);
	}

}
