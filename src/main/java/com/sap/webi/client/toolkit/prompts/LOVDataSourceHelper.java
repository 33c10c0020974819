/*
 * Builds a list-of-values helper for one parameter. The constructor gets the remote LOV service
 * from the context, opens an LOV provider suited to the kind of provider object given, and passes
 * the parameter's answer settings to the base class. It also records whether the parameter is a BW
 * or HANA variable, and sets the parameter service, LOV availability and optionality. The provider
 * is opened before construct runs, because construct uses it.
 */
package com.sap.webi.client.toolkit.prompts;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataSourceHeader;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.parameter.AnswerInformation;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.PromptParameter;
import com.sap.sl.parameter.SapBwVariable;
import com.sap.sl.parameter.service.ParameterService;
import com.sap.sl.sdk.lov.service.RemoteLovService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;

public class LOVDataSourceHelper extends LOVHelper
{
	private boolean _isBwVariable;
	private boolean _isHANAVariable;

	public LOVDataSourceHelper (Workspace aWorkspace, IContext aContext, Object aProvider, Parameter aParameter)
	{
		super();
		RemoteLovService aLovService = DSLServicesHelper.getLovService(aContext);
		LovProvider aLovProvider = createLovProvider(aWorkspace, aLovService, aProvider, aParameter);
		construct(aContext, aLovProvider, aLovService, aParameter);
	}

	private void construct (IContext aContext, LovProvider aLovProvider, RemoteLovService aLovService, Parameter aParameter)
	{
		super.construct(aContext,
		                aLovProvider,
		                aLovService,
						aParameter.getAnswerInformation().isConstrainedToListOfValues(),
		                aParameter.getAnswerInformation().getAnswerType(),
		                aParameter.getAnswerInformation().isMultipleEntries(),
		                aParameter.getAnswerInformation().getDataType());

		// BW variables are told apart by type alone; the HANA case below also needs isVariable to
		// be true on a PromptParameter.
		_isBwVariable = aParameter instanceof SapBwVariable;

		_isHANAVariable = aParameter instanceof PromptParameter && ((PromptParameter) aParameter).isVariable();

		ParameterService aParameterService = DSLServicesHelper.getParameterService(aContext);
		this.setParameterService(aParameterService);

		AnswerInformation aAnswerInformation = aParameter.getAnswerInformation();

		// Both conditions are needed: a parameter that wants a list but whose provider failed to
		// open (null) reports no LOV.
		this.setHasLov(aLovProvider != null && aAnswerInformation.isWithListOfValues());

		this.setOptional(aParameter.isOptional());
	}

	@Override
	public boolean isSapVariable()
	{
		return _isBwVariable || _isHANAVariable;
	}

	@Override
	public void free()
	{
		super.free();
	}

	/**
	 * Returns null when the parameter has no LOV, when opening throws (logged), or when aProvider
	 * is not a Workspace, DataProvider or DataSourceHeader.
	 */
	private static LovProvider createLovProvider (Workspace aWorkspace, RemoteLovService aLovService, Object aProvider, Parameter aParameter)
	{
		if (! aParameter.getAnswerInformation().isWithListOfValues())
		{
			return null;
		}

		try
		{
			if (aProvider instanceof Workspace)
			{
				return aLovService.open((Workspace)aProvider, aParameter);
			}

			if (aProvider instanceof DataProvider)
			{
				return aLovService.open((DataProvider)aProvider, aParameter);
			}

			if (aProvider instanceof DataSourceHeader)
			{
				// aWorkspace is used only here, since a data source header is opened within a
				// workspace.
				return aLovService.open(aWorkspace, (DataSourceHeader)aProvider, aParameter);
			}
		}
		catch (Exception aException)
		{
			WILogger.error(aParameter, aException, "Failed to create a lov provider on parameter:", aParameter.getIdentifier());
		}

		return null;
	}
}
