package com.sap.webi.client.toolkit.repository;

import java.util.List;

/**
 * This class represents folders / categories the document belongs.
 *
 * @see #getFavorites()
 * @see #getCorporates()
 * 
 */
public class RepositoryInfo {
	private List<Integer> _favorites;
	private List<Integer> _corporates;
	
	public RepositoryInfo(final List<Integer> corporates, final List<Integer> favorites) {
		_corporates = corporates;
		_favorites =favorites;
	}
	
	/**
	 * Returns a list of ids of the favorites categories where this document is in.
	 * @return list of ids
	 * @see #getCorporates()
	 */
	public List<Integer> getFavorites()
	{
		return _favorites;
	}
	
	/**
	 * Returns a list of ids of the corporate categories where this document is in.
	 * @return list of ids
	 * @see #getFavorites()
	 */
	public List<Integer> getCorporates()
	{
		return _corporates;
	}
}
