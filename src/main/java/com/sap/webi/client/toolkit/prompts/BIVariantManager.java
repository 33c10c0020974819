package com.sap.webi.client.toolkit.prompts;

import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.common.CommonFactory;
import com.sap.sl.common.PropertyBag;
import com.sap.sl.lov.LovProperties;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.AnswerInformation;
import com.sap.sl.parameter.AnswerLovInformation;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.SkippedAnswer;
import com.sap.sl.repository.item.BusinessVariantBrowsingCriterion;
import com.sap.sl.repository.item.BusinessVariantItem;
import com.sap.sl.repository.item.RepoitemFactory;
import com.sap.sl.repository.item.StoredAnswer;
import com.sap.sl.repository.service.RepositoryService;
import com.sap.sl.sdk.repository.service.RepositoryContextualService;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * BIVariant helper class to help with managing BI Variants.
 * 
 */
public class BIVariantManager
{
	public static final String BI_VARIANT_DOCUMENT_ID_NAME    = "Document Id";
	public static final String BI_VARIANT_PARAMETER_ID_NAME   = "Parameter Id";
	public static final String BI_VARIANT_HIER_FLAG           = "isHierarchicalParameter";

	private RepositoryService         repositoryService;
	private List<BusinessVariantItem> _variants     = null;

	private final IContext            _context;
	private final int                 _documentId;

	public BIVariantManager (IContext aContext,
	                         int aDocumentId)
	{
		_context = aContext;
		_documentId = aDocumentId;
	}

	/*
	 * Check whether variants are allowed for that document
	 */
	public boolean isVariantAllowed ()
	{
		// Only a negative document id disables variants; zero counts as a valid document id.
		if (_documentId < 0)
		{
			return false;
		}

		return true;
	}

	public List<Answer> apply (BusinessVariantItem aBIVariant,
	                           List<Parameter> aParameters)
	{
		List<Answer> promptAnswers = new ArrayList<Answer>();

		try
		{
			List<StoredAnswer> storedAnswers = aBIVariant.getStoredAnswers();

			if (storedAnswers == null || storedAnswers.isEmpty())
			{
				// the variant carries no stored answers, so retrieve the full
				// item from the repository to obtain the list of StoredAnswers.
				getList(); // fetches the repository service with the variants
				// repositoryService is assigned only inside fetchVariants, which getList triggers
				// on first use, so the call above must come first.
				BusinessVariantItem bvi = repositoryService.getBusinessVariantItem(aBIVariant.getRepositoryItemInfo());
				List<StoredAnswer> list = bvi.getStoredAnswers();
				// The fetched answers are appended to the variant item itself rather than kept
				// locally.
				aBIVariant.getStoredAnswers().addAll(list);
			}

			for (StoredAnswer storedAnswer : storedAnswers)
			{
				Answer answer = storedAnswer.getAnswer();
				String paramName = getStoredAnswerProperty(storedAnswer, BI_VARIANT_PARAMETER_ID_NAME);

				// A stored answer is matched by the parameter id from its property bag, not by the
				// answer's own parameter id. A null data provider id matches the first parameter
				// with that identifier in list order.
				Parameter parameter = findParameter(aParameters, paramName, answer.getDpId());

				if (parameter == null)
				{
					continue;
				}

				// Skipped answers bypass the type and hierarchy checks and are kept whenever their
				// parameter still exists.
				if (answer instanceof SkippedAnswer)
				{
					promptAnswers.add(answer);
					continue;
				}


				// The answer type, multiplicity and data type must all equal the current
				// parameter's. If the prompt changed after the variant was saved, the answer is
				// silently dropped.
				if ( (parameter.getAnswerInformation().getAnswerType() != answer.getAnswerType())
				         || (parameter.getAnswerInformation().isMultipleEntries() != answer.isMultipleEntries())
				         || (parameter.getAnswerInformation().getDataType() != answer.getDataType()))
				{
					continue;
				}

				boolean paramIsHierarchical = isParameterHierarchical(parameter);
				String isHierarchical = getStoredAnswerProperty(storedAnswer, BI_VARIANT_HIER_FLAG);

				// A missing flag or property bag gives null, and parseBoolean(null) is false. Such
				// answers therefore apply only to non-hierarchical parameters.
				if (paramIsHierarchical != Boolean.parseBoolean(isHierarchical))
				{
					continue;
				}

				promptAnswers.add(answer);
			}
		}
		catch (Exception exc)
		{
			// The answers collected before the failure are still returned, so the result may be
			// partial.
			WILogger.debug(this, exc, "Error while applying variant: " + aBIVariant.getName());
		}

		return promptAnswers;
	}

	/**
	 * Get a property value from the property bag of a stored answer.
	 *
	 * @param aStoredAnswer
	 * @param aPropertyKey
	 *
	 * @return the property value, or null if the stored answer has no property bag
	 */
	private String getStoredAnswerProperty (StoredAnswer aStoredAnswer,
	                                        String aPropertyKey)
	{
		PropertyBag propertyBag = aStoredAnswer.getPropertyBag();
		return propertyBag == null ? null : propertyBag.getPropertyValue(aPropertyKey);
	}

	/**
	 * Lazy load of the document variants.
	 */
	public List<BusinessVariantItem> getList ()
	{
		// fetchVariants sets an empty list on failure, so a failed fetch is not retried by later
		// calls.
		if (_variants == null)
		{
			fetchVariants(); // we need variants
		}
		return _variants;
	}

	/****************************************************************************************
	 * CREATE, UPDATE, DELETE
	 ****************************************************************************************/

	public BusinessVariantItem create (String aName,
	                                   String aDescription,
	                                   List<Parameter> aParameters,
	                                   List<Answer> aAnswers) throws Exception
	{
		getList(); // fetches the repository service with the variants
		BusinessVariantItem variantItem = RepoitemFactory.eINSTANCE.createBusinessVariantItem();
		variantItem.setName(aName);
		variantItem.setDescription(aDescription);
		PropertyBag parametersPropertyBag = CommonFactory.eINSTANCE.createPropertyBag();
		// The id is written as a decimal string, for example 42 becomes "42". fetchVariants
		// browses with the same key and format, so the new item is found on a later fetch.
		parametersPropertyBag.setPropertyValue(BIVariantManager.BI_VARIANT_DOCUMENT_ID_NAME, Integer.toString(_documentId));
		variantItem.setPropertyBag(parametersPropertyBag);

		// The stored answers must be filled before the item is sent to the repository, or they
		// would not be saved with it.
		updateStoredAnswers(variantItem, aParameters, aAnswers);

		repositoryService.createBusinessVariantItem(variantItem);

		// The cached list is updated only after the repository call returns, since an exception
		// skips this line.
		_variants.add(variantItem);

		return variantItem;
	}

	public void update (BusinessVariantItem aVariantItem,
	                    List<Parameter> aParameters,
	                    List<Answer> aAnswers) throws Exception
	{
		getList(); // fetches the repository service with the variants
		updateStoredAnswers(aVariantItem, aParameters, aAnswers);

		repositoryService.updateBusinessVariantItem(aVariantItem);
	}

	public void delete (BusinessVariantItem aVariantItem) throws Exception
	{
		getList(); // fetches the repository service with the variants
		repositoryService.deleteBusinessVariantItem(aVariantItem);

		// The cache is kept in step with the repository without a new browse.
		_variants.remove(aVariantItem);
	}

	/****************************************************************************************
	 * UTILS
	 ****************************************************************************************/

	/**
	 * Get the list of variants stored / linked to the current document
	 */
	private void fetchVariants ()
	{
		try
		{
			repositoryService = (RepositoryService) Core.getService(RepositoryContextualService.class, _context);

			// browse business variant items
			BusinessVariantBrowsingCriterion bc = RepoitemFactory.eINSTANCE.createBusinessVariantBrowsingCriterion();
			PropertyBag propertyBag = CommonFactory.eINSTANCE.createPropertyBag();
			propertyBag.setPropertyValue(BI_VARIANT_DOCUMENT_ID_NAME, Integer.toString(_documentId));
			bc.setPropertyBag(propertyBag);

			_variants = repositoryService.browseBusinessVariantItems(bc);
		}
		catch (Exception exc)
		{
			WILogger.debug(this, exc, "Error while fetching CMS variants");
			_variants = new ArrayList<BusinessVariantItem>();
		}
	}

	/**
	 * Replaces the stored answers of the given BI Variant with the answers matching the given Parameters.<br>
	 * It adds a PropertyBag for each {@link StoredAnswer} containing
	 * the identifier of the Parameter
	 * whether the Parameter is hierarchical
	 *
	 * @param aBIVariant instance of the BI Variant to save
	 * @param aParameters list of Parameters
	 * @param aAnswers
	 */
	private static void updateStoredAnswers (BusinessVariantItem aBIVariant,
	                                  List<Parameter> aParameters,
	                                  List<Answer> aAnswers)
	{
		EList<StoredAnswer> storedAnswers = aBIVariant.getStoredAnswers();
		// Existing answers are always discarded. Answers without a matching parameter are not
		// stored, and an empty answer list leaves the variant with none.
		storedAnswers.clear();

		for (Answer answer : aAnswers)
		{
			Parameter parameter = findParameter(aParameters, answer);

			if (parameter == null)
			{
				continue;
			}

			StoredAnswer storedAnswer = RepoitemFactory.eINSTANCE.createStoredAnswer();
			storedAnswer.setAnswer(answer);
			PropertyBag paramPropertyBag = CommonFactory.eINSTANCE.createPropertyBag();
			// These two keys are the ones apply reads back when matching and filtering stored
			// answers.
			paramPropertyBag.setPropertyValue(BI_VARIANT_PARAMETER_ID_NAME, parameter.getIdentifier());
			paramPropertyBag.setPropertyValue(BI_VARIANT_HIER_FLAG, Boolean.toString(isParameterHierarchical(parameter)));
			storedAnswer.setPropertyBag(paramPropertyBag);
			storedAnswers.add(storedAnswer);
		}
	}

	/**
	 * Looks for a parameter in a list, identified by its identifier and data provider id
	 *
	 * @param parameters
	 * @param aId
	 * @param aDataProviderId may be null
	 */

	private static Parameter findParameter (List<Parameter> parameters,
	                                 String aId,
	                                 String aDataProviderId)
	{
		for (Parameter p : parameters)
		{
			// The first match wins. A null aId never matches, so stored answers lacking a
			// parameter id property are ignored.
			if (p.getIdentifier().equals(aId)
			         && (aDataProviderId == null || aDataProviderId.equals(p.getDpId())))
			{
				return p;
			}
		}
		return null;
	}


	private static Parameter findParameter (List<Parameter> parameters,
	                                 Answer anAnswer)
	{
		// This uses the answer's own parameter id, whereas apply uses the id kept in the stored
		// answer's property bag.
		return findParameter(parameters, anAnswer.getParameterId(), anAnswer.getDpId());
	}


	/**
	 * Verify whether a parameter is associated with a hierarchical list of values
	 *
	 * @param aParameter
	 */
	private static boolean isParameterHierarchical (Parameter aParameter)
	{
		// If any level of the chain is absent, the parameter is treated as non-hierarchical.
		AnswerInformation aAnswerInformation = aParameter.getAnswerInformation();

		if (aAnswerInformation == null)
		{
			return false;
		}

		AnswerLovInformation aLovInfo = aAnswerInformation.getLovInformation();

		if (aLovInfo == null)
		{
			return false;
		}

		LovProperties aLovProp = aLovInfo.getLovProperties();

		if (aLovProp == null)
		{
			return false;
		}

		return aLovProp.isHierarchical();
	}

	/**
	 * Computes the parameters matching the stored answers of a variant, in stored answer order.
	 *
	 * @param aBIVariant
	 * @param aParameterList
	 */
	public List<Parameter> getSelectedParameters (BusinessVariantItem aBIVariant,
	                                              List<Parameter> aParameterList)
	{
		List<Parameter> params = new ArrayList<Parameter>();
		List<StoredAnswer> variantAnswers = aBIVariant.getStoredAnswers();

		if (variantAnswers != null)
		{
			for (StoredAnswer storedAnswer : variantAnswers)
			{
				String paramName = getStoredAnswerProperty(storedAnswer, BI_VARIANT_PARAMETER_ID_NAME);
				// Unlike apply, this performs no type or hierarchy check and does not reload empty
				// stored answers. It can therefore list parameters whose answers apply would drop.
				Parameter parameter = findParameter(aParameterList, paramName, storedAnswer.getAnswer().getDpId());
				if (parameter != null)
				{
					params.add(parameter);
				}
			}
		}
		return params;
	}
}
