/*
 * Holds the settings for a save-as panel. Initialize stores the current document name, parses two
 * true/false flags from strings, then passes the remaining arguments to the superclass. Getters
 * expose the default name, one output kind, a duplicate check that is on, a fixed category height
 * of 80 and a random id made on first request. Only renderChildrenOnly can change after
 * initialization.
 */
package com.sap.webi.client.toolkit.explorers;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

public class SaveAsPanelBean extends PanelBean implements Serializable 
{
    private static final long serialVersionUID = -5407796406204624758L;
	private static final String RESOURCE_BUNDLE = "com.businessobjects.clientaction.shared.ARResources"; 
	
	private IEnterpriseSession m_enterpriseSession;	
	private Locale m_productLocale;
	private Locale m_preferredViewingLocale;

    private String unique_id2 = "";
    
	private String m_unique_id = "";	
	private String cafApplicationKind = "";
	private String m_defaultDocName = "";

	private boolean renderChildrenOnly = false;

	private boolean regionalFormatting = false;
	
	private boolean refreshOnOpen = false;
	
	private int categoryUREHeight = 80;
	
	public void initialize(IEnterpriseSession es,  HttpServletRequest request, java.util.Locale loc, 
						   String currentDocName, String docID, String rOnOpen, String rFormating, String publicFolder, String favoritesFolder) throws Exception
	{
		m_defaultDocName = currentDocName;
		
		// A null string leaves the flag false. The match is exact and case-sensitive, so "TRUE" or
		// " true" also gives false.
		if (null != rOnOpen)
			refreshOnOpen = rOnOpen.equals("true");
		
		if (null != rFormating)
			regionalFormatting = rFormating.equals("true");
		
		
		super.initialize(es, request, loc, docID, publicFolder, favoritesFolder);
	}
	
	/**
	 * A new single-entry list is built on each call.
	 */
	public List getOutputKinds()
	{
		List<String> temp = new ArrayList<String>();
		temp.add("Webi");
		return temp;
	}
	
	public boolean getDuplicateCheck()
	{
		return true;
	}
	
	public String getDefaultName()
	{
		return m_defaultDocName;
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
		// Made once on first call, then reused. The value is a decimal string for a number in [0,
		// 1).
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
	
	public boolean getRegionalFormatting()
	{
		return regionalFormatting;
	}
	
	public boolean getRefreshOnOpen()
	{
		return refreshOnOpen;
	}
}
