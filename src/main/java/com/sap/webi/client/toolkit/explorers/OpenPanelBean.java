/*
 * Holds the settings a document-open panel reads. It reports one object kind and two filter kinds,
 * always allows multiple selection, and gives each instance a random id that is made on first
 * request. Session, locales and application kind are held in fields that only their setters fill.
 * Initialization passes every argument straight to the superclass.
 */
package com.sap.webi.client.toolkit.explorers;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

public class OpenPanelBean extends PanelBean implements Serializable 
{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -5407796406204624758L;
	private static final String RESOURCE_BUNDLE = "com.businessobjects.clientaction.shared.ARResources"; 
	
	private IEnterpriseSession m_enterpriseSession;	
	private Locale m_productLocale;
	private Locale m_preferredViewingLocale;

    private String m_appServiceURL = null;
	private String m_unique_id = "";	
	/**
	 * Stays "InfoView" until setCafApplicationKind replaces it.
	 */
	private String cafApplicationKind = "InfoView";
	
	/*------------------------------------------------------------------------------------------------------------------------
	 * Operations
	 ------------------------------------------------------------------------------------------------------------------------*/
	public void initialize(IEnterpriseSession es, HttpServletRequest request, java.util.Locale loc, 
						   String docID, String publicFolder, String favoritesFolder) throws Exception
	{
		super.initialize(es, request, loc, docID, publicFolder, favoritesFolder);
	}
	
	protected String getResourceBundleName()
	{
		return RESOURCE_BUNDLE;
	}

	public String getObjectKind()
	{
		return "WebIntelligence";
	}
	
	/**
	 * A new list is built on each call, so a caller that edits the result does not affect later
	 * calls.
	 */
	public List getFilterKinds()
	{
		List<String> temp = new ArrayList<String>();
		temp.add("WebIntelligence");
		temp.add("Webi");
		return temp;
	}
	
	/**
	 * Both forms of the multiple-selection getter return true, so the answer is the same whichever
	 * accessor style a caller uses.
	 */
	public boolean getAllowMultipleSelection()
	{
		return true;
	}	
	
	public boolean isAllowMultipleSelection()
	{
		return true;
	}
	
	
    public String getUniqueId()
	{
		// The empty string means no id has been made yet. Once filled, the id is kept, so every
		// later call on this instance returns the same text.
		if ("".equals(m_unique_id))
		{
			Random rand = new Random(System.nanoTime());
			// nextDouble gives a value in [0.0, 1.0), so the id is a decimal string; for example,
			// 0.25 becomes "0.25".
			m_unique_id = Double.toString(rand.nextDouble()); 
		}			
		return m_unique_id;
	}	
	
	
	public IEnterpriseSession getEnterpriseSession()
	{
		return m_enterpriseSession;
	}
	
	public void setEnterpriseSession(IEnterpriseSession session)
	{
		m_enterpriseSession = session;
	}

	public java.util.Locale getProductLocale()
	{
	    return m_productLocale;
	}
	
	public void setProductLocale(java.util.Locale locale)
	{
        m_productLocale = locale;
	}	
	
	public java.util.Locale getPreferredViewingLocale()
	{
		return m_preferredViewingLocale;
	}
	
	public void setPreferredViewingLocale(java.util.Locale viewingLocale)
	{
		m_preferredViewingLocale = viewingLocale;
	}	

	
	public String getCafApplicationKind() {
		return cafApplicationKind;
	}

	public void setCafApplicationKind(String cafApplicationKind) {
		this.cafApplicationKind = cafApplicationKind;
	}
}
