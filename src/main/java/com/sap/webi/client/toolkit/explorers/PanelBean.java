/*
 * Builds the settings for an explorer navigation panel with two root nodes: Favorites and the
 * public folder tree (id 23). Both nodes get the same icon, name and last-run-time columns.
 * initialize reads the session, the locale and the paging preferences, then calls
 * initializeOpenSaveAsFolder to find the folder that holds the given document. That call fills
 * startLocation and m_currentFolderKind, which getNavigationView reads to choose which drawer
 * opens and where it starts. rootNodes stays null until initialize or setRootNodes runs, and the
 * two initializeWith variants call initialize before they narrow each node's filters.
 */
package com.sap.webi.client.toolkit.explorers;

import com.businessobjects.components.explorer.model.IColumn;
import com.businessobjects.components.explorer.model.actions.ClientActionKind;
import com.businessobjects.components.explorer.model.impl.ColumnDefinition;
import com.businessobjects.components.explorer.model.impl.ColumnInfo;
import com.businessobjects.components.explorer.ui.impl.Column;
import com.businessobjects.components.explorer.ui.impl.ColumnList;
import com.businessobjects.components.explorer.ui.impl.RootNode;
import com.businessobjects.components.explorer.ui.navigation.AccordionView;
import com.businessobjects.components.explorer.ui.navigation.Navigation;
import com.businessobjects.components.explorer.ui.navigation.RootNodeTreeViewDrawer;
import com.crystaldecisions.celib.properties.Property;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.properties.IProperties;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class PanelBean
{
	/**
	 * Name returned by getResourceBundleName.
	 */
	private static final String RESOURCE_BUNDLE = "com.businessobjects.clientaction.shared.ARResources"; 
	
	private IEnterpriseSession enterpriseSession;	
	private Locale productLocale;
	private Locale preferredViewingLocale;

	/**
	 * An empty string means no id exists yet, and getUniqueId fills it on first use.
	 */
	private String unique_id = "";	
	private List<String> filterKinds;
	private String cafApplicationKind = "InfoView";
	private int itemsPerPage = 6;
	private int treeChildrenThreshold = 50;
    private List<RootNode> rootNodes;
	
	/**
	 * Defaults to the same id given to the public root node below, and initializeOpenSaveAsFolder
	 * replaces it with the folder of the document.
	 */
	private String startLocation="23";
	/**
	 * Compared with each root node's kind in getNavigationView to pick the single drawer that
	 * opens.
	 */
	private String m_currentFolderKind = "FavoritesFolder";
	private int m_currentDocId=0;
	
	private ResourceBundle m_bundle=null;
	/*------------------------------------------------------------------------------------------------------------------------
	 * Operations
	 ------------------------------------------------------------------------------------------------------------------------*/
	public void initialize(IEnterpriseSession es, HttpServletRequest request, java.util.Locale loc, 
						   String docID, String pFolder, String fFolder) throws Exception
	{
		// Both locales get the same value.
		setEnterpriseSession(es);
		setProductLocale(loc);
		setPreferredViewingLocale(loc);

		// Expected as semicolon-separated key=value pairs, so "maxOpageU=10;maxOpageUt=100" gives
		// 10 items per page and a threshold of 100.
		String ivprefs = request.getParameter("pref");

		String params[] = null;
		int i;

		if( ivprefs != null && !(ivprefs.equals("")) ){
			params = ivprefs.split(";");
			
			for( i=0; i<params.length; i++)
			{
				String param = params[i];
				
				String key = null;
				String val = null;
				
				int iPos = param.indexOf('=');
				
				// A pair with no '=' leaves key null, and the checks below skip it.
				if (iPos >= 0)
				{
					// Splits at the first '=', so "maxOpageU=1=2" gives the value "1=2", which
					// fails to parse and keeps the default.
					key = param.substring(0, iPos);
					val = param.substring(iPos+1);
				}
				
				try
				{
					if (key != null && key.equals("maxOpageU") && val != null && !val.equals(""))
						setItemsPerPage(Integer.parseInt(val));
					
					if (key != null && key.equals("maxOpageUt") && val != null && !val.equals(""))
						treeChildrenThreshold = Integer.parseInt(val);
				}
				catch (NumberFormatException e)
				{
					// a value that is no number keeps the default
				}
			}
		}
		
		// Must run before the nodes are built, because the public node's start location depends on
		// the folder kind it sets.
		initializeOpenSaveAsFolder(es, docID);

        rootNodes = new ArrayList<RootNode>();
		
	    //Create Favorites Folder node
	    RootNode node = new RootNode(es.getUserInfo().getPersonalObjectID("FavoritesFolder"), "FavoritesFolder", fFolder);
	    // Favorites always starts at its root here, and getNavigationView points it at
	    // startLocation later if it is the current area.
	    node.setStartLocation(RootNode.ROOT_LOCATION);
	    setColumnsOnNode(node);
	    rootNodes.add(node);

	    //Create Public Folder node
	    RootNode node1 = new RootNode(23, "Folder", pFolder );
	    // Only a document in a public folder moves this node away from its default start.
	    if (m_currentFolderKind.equals( "Folder" )){
	    	node1.setStartLocation(startLocation);
	    }	    
	    setColumnsOnNode(node1);      
	    rootNodes.add(node1);	
	}
	
	public void initializeWithSpecificKindsOnly(IEnterpriseSession es, HttpServletRequest request, java.util.Locale loc, 
			   String docID, String pFolder, String fFolder, List<String> specificKindsOnly) throws Exception
	{
		
		initialize(es, request, loc, docID, pFolder, fFolder);
		
		// Replaces the include kinds on every node, so an empty list leaves each node with none.
		for (RootNode node : rootNodes)
        {
			node.clearIncludeKinds();
			
			for (String kind : specificKindsOnly)
				node.addIncludeKind(kind);
        }
	}
	
	public void initializeWithSpecificMimeOnly(IEnterpriseSession es, HttpServletRequest request, java.util.Locale loc, 
			   String docID, String pFolder, String fFolder, List<String> specificMimeOnly) throws Exception
	{
		
		initialize(es, request, loc, docID, pFolder, fFolder);
		
		// Same pattern for MIME types, applied after initialize has built both nodes.
		for (RootNode node : rootNodes)
        {
			node.clearMimeTypes();
			
			for (String mime : specificMimeOnly)
				node.addIncludeMimeType(mime);
        }
	}
	
	//util API for calculating the start location, current folder.  
	//param in: es, doc id
	//param out: startLocation, current folder kind 
		public void initializeOpenSaveAsFolder(IEnterpriseSession es, String docID)
		{
			try
			{
				IInfoStore infoStore=(IInfoStore)es.getService("InfoStore");
				IInfoObject obj = null;
				IInfoObjects objs = null;

				// Stays -1 if the favorites lookup fails, and with no document that -1 becomes the
				// start location.
				int sFolderID = -1;
				int under_favorites = 0;

				try
				{
					sFolderID = es.getUserInfo().getPersonalObjectID("FavoritesFolder");
				}
				catch (Exception e)
				{
					WILogger.error(this, e, "Cannot retreive personal folder ID");
				}
				String folderKind = String.valueOf("FavoritesFolder");

				// With no document id, the start is the user's favorites folder and the kind is
				// FavoritesFolder.
				if(docID != null && !docID.equals(""))
				{
					// the id is parsed as a number so that no query text can be injected
					String query="SELECT SI_PARENT_FOLDER, SI_PERSONAL_CATEGORIES,SI_CORPORATE_CATEGORIES,SI_UNDER_FAVORITES FROM CI_INFOOBJECTS WHERE SI_ID="+Integer.parseInt(docID.trim());
					objs=infoStore.query(query);
					if (objs != null && objs.size() > 0)
						obj=(IInfoObject)objs.get(0);

					if(obj != null)
					{
						IProperties props = obj.properties();

						Property prop = (Property)props.getProperty("SI_PARENT_FOLDER");
						// Prefers SI_PARENT_FOLDER and falls back to the object's parent id when
						// that property is absent.
						sFolderID = prop != null ? Integer.parseInt(prop.toString()) : obj.getParentID();
						
						Property prop_under_favorites = (Property)props.getProperty("SI_UNDER_FAVORITES");
						under_favorites = prop_under_favorites != null ? Integer.parseInt(prop_under_favorites.toString()): 0;

						//set current folder kind
						query="SELECT SI_ID, SI_KIND FROM CI_INFOOBJECTS WHERE SI_ID=" + sFolderID;
						objs=infoStore.query(query);
						if (objs != null && objs.size() > 0)
						{
							obj=(IInfoObject)objs.get(0);
							if (obj != null)
							{
								folderKind = String.valueOf(obj.getKind());
					
							}
						}
					}
				}

				setStartLocation(Integer.toString(sFolderID));        	
				// Any positive SI_UNDER_FAVORITES forces the Favorites area, even when the parent
				// folder's own kind differs.
				if(under_favorites > 0)
				{
					setCurrentFolderKind(String.valueOf("FavoritesFolder"));
				}

				else
					setCurrentFolderKind(folderKind);
			}
			catch (Exception e)
			{
				WILogger.error(this, e, "PanelBean:initializeOpenSaveAsFolder failed");
			}
		}
		
	
   private void setColumnsOnNode(RootNode node)
   {
       ColumnList columns = node.getListColumns();
       // Cleared first so that a repeated call does not append a second set of columns.
       columns.clear();       
    
       // getExplorerColumns builds new Column objects on each call, so the two nodes do not share
       // them.
       Iterator<IColumn> it = getExplorerColumns().iterator();
       while (it.hasNext())
       {
           IColumn column = it.next();
           columns.add(column);
       }
   }
   
   private ColumnList getExplorerColumns()
   {
       // Three columns: a 30-wide icon, a 70-wide name with a description sub-column, and a
       // 60-wide sortable last run time.
       ColumnList columns = new ColumnList();
       ColumnInfo info = new ColumnInfo();
       info.setHeader("");
       info.setWidth(30);
       Column iconColumn = new Column(info, ColumnDefinition.KindIcon);	         
       columns.add(iconColumn);
       
       // A fresh ColumnInfo per column keeps the width and flags of one column out of the next.
       info = new ColumnInfo();
       info.setWidth(70);
       info.setDrillDownOnContainerKind(true);
       
       String defaultAction = "View";
       
	   info.setClientAction( new ClientActionKind("OBJ.LIST", "View", 1) );

       info.addSubColumn(new Column(ColumnDefinition.Description));
	   Column titleColumn = new Column(info, ColumnDefinition.Name);
       columns.add(titleColumn);
       
       info = new ColumnInfo();
       info.setWidth(60);
       info.setSortable(true);
       Column lastRunTimeColumn =new Column(info, ColumnDefinition.LastRunTime);
       columns.add(lastRunTimeColumn);
       
       return columns; 
   }
    
   public Navigation getNavigationView()
   {
       AccordionView.AccordionViewBuilder builder = new AccordionView.AccordionViewBuilder();
       
       // Builds one drawer per root node, in the list's order, so Favorites comes before the
       // public folder.
       for (Object obj : getRootNodes())
       {
           RootNodeTreeViewDrawer drawer = new RootNodeTreeViewDrawer();
           RootNode rootNode = (RootNode)obj;

           // Only the node whose kind equals the current folder kind opens, so a kind of "Folder"
           // opens the public drawer.
           boolean isCurrentFolderArea = rootNode.getKind().equals(getCurrentFolderKind());
           drawer.setOpen(isCurrentFolderArea);

           // Overrides the start set in initialize, so Favorites moves from its root to the
           // document's folder when it is current.
           if (isCurrentFolderArea)
        	   rootNode.setStartLocation(getStartLocation());
           		
           drawer.addRootNode(rootNode);
           builder.addDrawer(drawer);
       }
       
       return builder.getAccordionView();        
   }

   protected String getResourceBundleName()
	{
		return RESOURCE_BUNDLE;
	}

	protected ResourceBundle getBundle()
	{
		return m_bundle;
	}
	
	public String getObjectKind()
	{
		// Fixed value, not linked to any field.
		return "ServerGroup";
	}
	
	public List<String> getFilterKinds()
	{
		return filterKinds;
	}
	
	public void setFilterKinds(List<String> filterKinds)
	{
		this.filterKinds = filterKinds;
	}
	
	public boolean getAllowMultipleSelection()
	{
		return true;
	}	
	
	public boolean isAllowMultipleSelection()
	{
		return true;
	}
	
    /**
     * Made once and kept: the string form of a random double in [0,1), seeded from nanoTime, until
     * setUnique_id replaces it.
     */
    public String getUniqueId()
	{
		if ("".equals(unique_id))
		{
			Random rand = new Random(System.nanoTime());
			unique_id = Double.toString(rand.nextDouble()); 
		}			
		return unique_id;
	}	
	
	
	public IEnterpriseSession getEnterpriseSession()
	{
		return enterpriseSession;
	}
	
	public void setEnterpriseSession(IEnterpriseSession session)
	{
		enterpriseSession = session;
	}

	public java.util.Locale getProductLocale()
	{
	    return productLocale;
	}
	
	public void setProductLocale(java.util.Locale locale)
	{
        productLocale = locale;
	}	
	
	public java.util.Locale getPreferredViewingLocale()
	{
		return preferredViewingLocale;
	}
	
	public void setPreferredViewingLocale(java.util.Locale viewingLocale)
	{
		preferredViewingLocale = viewingLocale;
	}

	public int getItemsPerPage() {
		return itemsPerPage;
	}
	
	public int getTreeChildrenThreshold() {
		return treeChildrenThreshold;
	}

	
	public String getCafApplicationKind() {
		return cafApplicationKind;
	}

	public void setCafApplicationKind(String cafApplicationKind) {
		this.cafApplicationKind = cafApplicationKind;
	}
	/**
	 * Returns the raw field, which may still be empty, unlike getUniqueId, which fills it on
	 * demand.
	 */
	public String getUnique_id() {
		return unique_id;
	}

	public void setUnique_id(String unique_id) {
		this.unique_id = unique_id;
	}
	/**
	 * The same list that initialize builds and the initializeWith variants change, not a copy.
	 */
	public List<RootNode> getRootNodes() {
		return rootNodes;
	}

	public void setRootNodes(List<RootNode> rootNodes) {
		this.rootNodes = rootNodes;
	}
	
	public void setItemsPerPage(int itemsPerPage)
	{
		this.itemsPerPage = itemsPerPage;
	}
	
	public void setTreeChildrenThreshold(int treeChildrenThreshold)
	{
		this.treeChildrenThreshold = treeChildrenThreshold;
	}
	
	/**
	 * Not set by initialize, so it stays 0 unless setCurrentObjectId is called.
	 */
	public int getCurrentObjectId()
	{
		return m_currentDocId;
	}
	
	public void setCurrentObjectId(int docID)
	{
		m_currentDocId= docID;
	}
	
	/**
	 * Holds a folder id as text, or "-1" when no favorites id could be read.
	 */
	public String getStartLocation() {
		return startLocation;
	}

	public void setStartLocation(String startLocation) {
		this.startLocation = startLocation;
	}
	
	public void setCurrentFolderKind(String kind)
	{
		m_currentFolderKind = kind;
	}	
	
	public String getCurrentFolderKind()
	{
		return m_currentFolderKind;
	}	
}
