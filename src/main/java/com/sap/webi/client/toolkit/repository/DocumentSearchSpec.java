package com.sap.webi.client.toolkit.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is wrapper about the document search specification...
 */
public class DocumentSearchSpec
{
	public static final int FIND_BY_FOLDER 				= 0x0;
	public static final int FIND_BY_FAVORITE_CATEGORY 	= 0x1;
	
	public static final int eSI_CATEGORY 				= 0;
	public static final int eSI_COMMENTS 				= 1;
	public static final int eSI_KEYWORD 				= 2;
	public static final int eSI_NAME 					= 3;
	public static final int eSI_DESCRIPTION 			= 4;
    public static final int eContain 					= 0;
    public static final int eDoNotContain 				= 1;
    public static final int eIsEqual 					= 2;
    public static final int eIsGreater 					= 3;
    public static final int eIsSmaller 					= 4;
    public static final int eDocWithAttr 				= 5;
    public static final int eDocWithNoAttr 				= 6;
    public static final int eDateIsOlder 				= 7;
    public static final int eDateIsYounger 				= 8;
    public static final int eDateIsEqual 				= 9;

	private boolean 		_withACL 					= false;
	private int				_selectTop 					= -1;
	private int				_docTypeMask 				= 0x01;
	private int				_ancestorId 				= -1;
	private int				_findCriteria				= FIND_BY_FOLDER;
	private int				_whereClauseId 				= -1;
	private int				_whereClauseCond 			= -1;
	private String			_whereClauseValue 			= "";
	private List<Integer>	_categIds 					= null;
	
	/**
	 * Default constructor
	 */
	public DocumentSearchSpec()
	{
		this._categIds = new ArrayList<Integer>();
	}
	
	/**
	 * Specify how much item to select.
	 * 
	 * @param selectTop
	 */
	public void setSelectTop(int selectTop)
	{
		this._selectTop = selectTop;
	}
	
	/**
	 * Query how much item to be selected.
	 * 
	 * @return int
	 */
	public int getSelectTop()
	{
		return _selectTop;
	}
	
	/**
	 * @param withACL indicates if there is need for returning access control list of the documents...
	 */
	public void setWithACL(boolean withACL)
	{
		this._withACL = withACL;
	}
	
	/**
	 * 
	 * @return boolean indicating the access control list parameter...
	 */
	public boolean getWithACL()
	{
		return _withACL;
	}
	
	/**
	 * Add a type into the origin type masks...
	 * @param type
	 */
	public void addDocType(int type)
	{
		this._docTypeMask |= type;
	}
	
	/**
	 * Set the document type to be searched.
	 * 
	 * @param type
	 */
	public void setDocType(int type)
	{
		this._docTypeMask = type;
	}
	
	/**
	 * Return the document type mask
	 * @return int
	 */
	public int getDocTypeMask()
	{
		return this._docTypeMask;
	}
	
	/**
	 * @param id the ancestor id
	 */
	public void setAncestorId(int id)
	{
		_ancestorId = id;
	}
	

	/**
	 * @return The ancestor id int variable...
	 */
	public int getAncestorId()
	{
		return _ancestorId;
	}
	
	/**
	 * Sets the search criteria for a document search
	 * 
	 * @param criteria
	 */
	public void setFindCriteria(int criteria)
	{
		this._findCriteria = criteria;
	}
	

	public int getFindCriteria()
	{
		return this._findCriteria;
	}	
	
	/**
	 * Set the identifier of the property in the where clause.
	 * @param id The id of the search criterion.
	 */
	public void setWhereClauseId(int id)
	{
		this._whereClauseId = id;
	}
	
	public int getWhereClauseId()
	{
		return this._whereClauseId;
	}
	
	/**
	 * Set the condition in the where clause.
	 * @param cond The condition of the search criterion.
	 */
	public void setWhereClauseCond(int cond)
	{
		this._whereClauseCond = cond;
	}
	
	public int getWhereClauseCond()
	{
		return this._whereClauseCond;
	}
	
	/**
	 * Set the value in the where clause.
	 * @param value The value of the search criterion.
	 */
	public void setWhereClauseValue(String value)
	{
		this._whereClauseValue = value;
	}
	
	public String getWhereClauseValue()
	{
		return this._whereClauseValue;
	}
	
	/**
	 * Add the category id to the list of categories
	 * @param categId
	 */
	public void addCategId(int categId)
	{
		_categIds.add(new Integer(categId));
	}
	
	/**
	 * Get the category ids list...
	 * @return
	 */
	public List<Integer> getCategIds()
	{
		return this._categIds;
	}
}
