/*
 * Caches the universes listed under a repository folder, fetching them through the repository
 * facade on first request or when a refresh is asked for. Every reload and read locks the cache
 * list itself, which also guards the time of the last reload, and callers get a copy so a later
 * reload leaves their list unchanged.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

public class UniverseFolderInfo extends FolderInfo{
	
	private List<UniverseInfo> _childUniverses;
	private boolean 		   _isChildUniversesInit ;	
	private long 			   _lastChildUniverseRefreshDate;	
	
    public UniverseFolderInfo(FolderInfo parent,
            IRepositoryAccess repoFacade,
            LoginInfo loginInfo,
            int folderId,
            String cuid,
            String name,
            String localizedName,
            String description,
            boolean hasChildItems,
            int type)
	{
    	super(parent,repoFacade,loginInfo, folderId,cuid,name,localizedName,description,hasChildItems, type);
		_childUniverses = new ArrayList<UniverseInfo>();
		_isChildUniversesInit = false;
		// Zero means no reload has happened yet.
		_lastChildUniverseRefreshDate =0;

	}
	
	public List<UniverseInfo> getChildUniverses()throws WIException{
		return getChildUniverses(false);
	}

	public List<UniverseInfo> getChildUniverses(boolean refresh) throws WIException{
		synchronized(_childUniverses){
			if(!_isChildUniversesInit || refresh){ 
				WILogger.info(this,"reloading the child universes for folder id =",
						String.valueOf(_id));
				_childUniverses.clear();
				// Cleared before fetching so that if the facade throws, the flag stays false and
				// the next call retries.
				_isChildUniversesInit = false;
				_repoFacade.getUniverseList(_loginInfo, this, _childUniverses);			
				_isChildUniversesInit = true;
				_lastChildUniverseRefreshDate = System.currentTimeMillis();
			}
			return new ArrayList<UniverseInfo>(_childUniverses);
		}
	}
	
	public long getLastChildUniverseRefreshDate(){
		// Same lock as the reload, so this waits for a reload in progress.
		synchronized(_childUniverses){
			return _lastChildUniverseRefreshDate;
		}
	}

}
