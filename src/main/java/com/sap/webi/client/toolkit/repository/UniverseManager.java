/*
 * Caches the remote and local universe lists for one login, each guarded by its own lock object.
 * getAllRemoteUniverseList loads the remote cache from the repository access on first use or on
 * refresh and returns the cached list itself. The update methods swap a matching cached entry,
 * found by UniverseInfo.isEqual, for a new one. importUniverse bypasses the caches, reset drops
 * both so the next read reloads, and free releases all entries and nulls the locks, so it must be
 * the last call.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UniverseManager {
	private IRepositoryAccess 	_repoFacade = null; 
	private List<UniverseInfo> 	_remoteUniverses = null;
	private List<UniverseInfo> 	_localUniverses = null;
	/**
	 * Separate locks let the remote and local caches be read and updated without blocking each
	 * other.
	 */
	private Object 				_remoteUniversesLock=null;
	private Object 				_localUniversesLock=null;
	private LoginInfo loginInfo;

	public UniverseManager(LoginInfo loginInfo, IRepositoryAccess repoFacade){
		_repoFacade = repoFacade;
		_remoteUniversesLock = new Object();
		_localUniversesLock = new Object();
		this.loginInfo = loginInfo;
	}
	
	public void free(){
		WILogger.debug(this, "Freeing UniverseManager");
		
		// Each entry is freed and the list is cleared in place, so a caller still holding the list
		// returned by getAllRemoteUniverseList sees it emptied.
		if(_remoteUniverses != null){
			Iterator<UniverseInfo> it =_remoteUniverses.iterator();
			UniverseInfo info;
			while(it.hasNext()){
				info = it.next();
				if(info != null){
					info.free();
					info = null;
				}
			}
			_remoteUniverses.clear();
			_remoteUniverses = null;
		}
		
		if(_localUniverses != null){
			Iterator<UniverseInfo> iter = _localUniverses.iterator();
			UniverseInfo info;
			while(iter.hasNext()){
				info = iter.next();
				if(info != null){
					info.free();
					info = null;
				}
			}
			_localUniverses.clear();
			_localUniverses = null;
		}
		_repoFacade = null;
		_remoteUniversesLock = null;
		_localUniversesLock= null;
		loginInfo = null;
		WILogger.debug(this, "Free UniverseManager done");

	}

	/**
	 * A null or empty argument only logs a warning; otherwise the whole batch is applied under one
	 * hold of the lock, so readers never see it half done.
	 */
	public void updateRemoteUniverses(List<UniverseInfo> unvs){
		WILogger.info(this,"updating the remote universe cache with new status");
		if(unvs == null || unvs.size() == 0){
			WILogger.warn(this,"no universe to be updated in the cache");
			return;
		}
		
		synchronized(_remoteUniversesLock){
			for(UniverseInfo unv : unvs){
				unsafeUpdateRemoteUniverse(unv);
			}
		}
	}
	
	public void updateRemoteUniverse(UniverseInfo unv)
	{
		synchronized(_remoteUniversesLock)
		{
			unsafeUpdateRemoteUniverse(unv);
		}
	}
	
	/**
	 * Does no locking itself; callers must already hold _remoteUniversesLock.
	 */
	private void unsafeUpdateRemoteUniverse(UniverseInfo unv)
	{
		if(unv == null)
		{
			return;
		}
		// Updates that arrive before the first load are dropped, not queued for later.
		if(_remoteUniverses == null)
		{
			WILogger.warn(this, "the cache has not been populated yet. Workflow problem");
			return;
		}
		
		WILogger.info(this, "updating the universe unv id =", unv.name(), String.valueOf(unv.id())," in the cache");
		Iterator<UniverseInfo> iter = _remoteUniverses.iterator();
		UniverseInfo currUnv;
		// Only the first match is replaced, and no entry is added when nothing matches. The
		// replacement goes to the end, so updating B in [A, B, C] gives [A, C, B']. The break is
		// needed because the list was changed during iteration, and a further next() would throw
		// ConcurrentModificationException.
		while(iter.hasNext())
		{
			currUnv = iter.next();
			if(currUnv.isEqual(unv))
			{
				_remoteUniverses.remove(currUnv);
				_remoteUniverses.add(unv);
				break;
			}
		}
		WILogger.info(this,"cache update done.");
			
	}
	
	public void updateLocalUniverses(UniverseInfo[] unvs){
		WILogger.info(this,"updating the local universe cache with new status");
		if(unvs == null || unvs.length == 0){
			WILogger.warn(this,"no universe to be updated in the cache");
			return;
		}
		
		synchronized(_localUniversesLock){
			for(int i = 0; i < unvs.length; i++){
				unsafeUpdateLocalUniverse(unvs[i]);
				}
			}
	}
	
	public void updateLocalUniverse(UniverseInfo unv){
		synchronized(_localUniversesLock){
			unsafeUpdateLocalUniverse(unv);
		}
	}

	/**
	 * Does no locking itself; callers must already hold _localUniversesLock.
	 */
	private void unsafeUpdateLocalUniverse(UniverseInfo unv){
		if(unv == null){
			return;
		}
		if(_localUniverses == null){
			WILogger.warn(this, "the cache has not been populated yet. Workflow problem");
			return;
		}
		
		WILogger.info(this, "updating the universe unv id = ", unv.name(), String.valueOf(unv.id())," in the cache");
		Iterator<UniverseInfo> iter = _remoteUniverses.iterator();
		UniverseInfo currUnv;
		while(iter.hasNext()){
			currUnv = iter.next();
			if(currUnv.isEqual(unv)){
				_remoteUniverses.remove(currUnv);
				_remoteUniverses.add(unv);
				break;
			}
		}
		WILogger.info(this,"cache update done.");
	}
	
	public List<UniverseInfo> getAllRemoteUniverseList()throws WIException
	{
		return getAllRemoteUniverseList(false);
	}

	/**
	 * When refresh is true the cache is dropped and reloaded, and the flag is also passed to the
	 * repository access. The returned list is the live cache, so later updates show through it.
	 */
	public List<UniverseInfo> getAllRemoteUniverseList(boolean refresh)throws WIException
	{
		synchronized(_remoteUniversesLock)
		{
			if(refresh)
				_remoteUniverses = null;
				
			if(_remoteUniverses == null)
			{
				WILogger.info(this,"reloading the remote universe list");
				// The empty list is cached before the load, so if the load throws, later calls
				// without refresh return that list as it stands.
				_remoteUniverses = new ArrayList<UniverseInfo>();
				_repoFacade.getAllRemoteUniverseList(loginInfo, refresh, _remoteUniverses);
			}
			return _remoteUniverses;

		}
	}
	
	/**
	 * The results go into a fresh list and are not added to the remote cache.
	 */
	public List<UniverseInfo> importUniverse(String cuid,String name,int id,int folderId) throws WIException
	{
		List<UniverseInfo> universes = new ArrayList<UniverseInfo>();
		_repoFacade.importUniverse(loginInfo, cuid, name, id, folderId, universes);
		
		WILogger.info(this,Integer.toString(universes.size())," universes imported");
		return universes;
	}
	
	/**
	 * Each cache is nulled under its own lock, so the next getAllRemoteUniverseList call reloads
	 * from the repository.
	 */
	public void reset() {
	    synchronized(_remoteUniversesLock) {
            _remoteUniverses = null;
        }
	    synchronized(_localUniversesLock) {
	        _localUniverses = null;
	    }
	}
}
