/*
 * Holds the settings for a panel that saves a shared element. Both initializers store the default
 * name and parse removeFormat and linkToCurrentDocument from strings. They differ only in which
 * superclass initializer they call: the second also forwards a list of specific kinds. Getters
 * expose one output kind, a duplicate check that is off, a fixed category height of 80 and a
 * random id made on first request.
 */
package com.sap.webi.client.toolkit.explorers;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

public class SaveSharedObjectPanelBean extends PanelBean implements Serializable 
{
    private static final long serialVersionUID = -5407796406204624758L;
	private static final String RESOURCE_BUNDLE = "com.businessobjects.clientaction.shared.ARResources"; 
	
    
    private String unique_id2 = "";
	private String defaultSharedObjectName = "";
	private boolean renderChildrenOnly = false;
	private boolean removeFormat = false;
	private boolean linkToCurrentDocument = false;
	/**
	 * No setter exists, so this height is always 80.
	 */
	private int categoryUREHeight = 80;
	private String cafApplicationKind = "";
	
	public void initialize(IEnterpriseSession es,  HttpServletRequest request, java.util.Locale loc, 
			String defaultSharedObjectName, String docID, String removeFormat, String linkToCurrentDocument, String publicFolder, String favoritesFolder) throws Exception
	{
		// Stored as given, so a null name makes getDefaultName return null.
		this.defaultSharedObjectName = defaultSharedObjectName;
		
		// A null string keeps the default of false. Only the exact, case-sensitive string "true"
		// sets the flag.
		if (null != removeFormat)
			this.removeFormat = removeFormat.equals("true");
		
		if (null != linkToCurrentDocument)
			this.linkToCurrentDocument = linkToCurrentDocument.equals("true");
			
		super.initialize(es, request, loc, docID, publicFolder, favoritesFolder);
	}
	
	/**
	 * Same steps as initialize, with the same null and exact-"true" rules for the flags. It
	 * delegates to the superclass variant that also receives specificKindsOnly.
	 */
	public void initializeWithSpecificKindsOnly(IEnterpriseSession es,  HttpServletRequest request, java.util.Locale loc, 
			String defaultSharedObjectName, String docID, String removeFormat, String linkToCurrentDocument, String publicFolder, String favoritesFolder, List<String> specificKindsOnly) throws Exception
	{
		this.defaultSharedObjectName = defaultSharedObjectName;
		
		if (null != removeFormat)
			this.removeFormat = removeFormat.equals("true");
		
		if (null != linkToCurrentDocument)
			this.linkToCurrentDocument = linkToCurrentDocument.equals("true");
			
		super.initializeWithSpecificKindsOnly(es, request, loc, docID, publicFolder, favoritesFolder, specificKindsOnly);
	}
	
	/**
	 * A new single-entry list is built on each call, so edits by the caller do not carry over.
	 */
	public List getOutputKinds()
	{
		List<String> temp = new ArrayList<String>();
		temp.add("SharedElement");
		return temp;
	}
	
	public boolean getDuplicateCheck()
	{
		return false;
	}
	
	public String getDefaultName()
	{
		return defaultSharedObjectName;
	}
	
	public void setRenderChildrenOnly(boolean childrenOnly)
	{
		renderChildrenOnly = childrenOnly;
	}
	public boolean getRenderChildrenOnly()
	{
		return renderChildrenOnly;
	}
	
    public String getUniqueId2()
	{
		// The empty string means no id has been made yet. On first call, a generator seeded from
		// System.nanoTime produces the id, and the same string is returned afterwards.
		if ("".equals(unique_id2))
		{
			Random rand = new Random(System.nanoTime());
			unique_id2 = Double.toString(rand.nextDouble()); 
		}			
		return unique_id2;
	}
    
	public int getCategoryUREHeight()
	{
		return categoryUREHeight;
	}
	
	public boolean getRemoveFormat()
	{
		return removeFormat;
	}
	
	public boolean getLinkToCurrentDocument()
	{
		return linkToCurrentDocument;
	}
	
}
