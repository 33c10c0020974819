package com.sap.webi.client.toolkit.repository;

/**
 * This class represents any item from the object browser
 * (the base info for folders, connections, universes and documents)
 */
public abstract class ItemInfo
{
	protected int			_id;
	protected String		_cuid;
	protected String 		_name;
	protected String		_localizedName;
	protected String 		_description;
	protected String		_localizedDescription;
	protected boolean		_isLocalized;
	protected String		_keywords;
	protected ItemInfo 		_parent;
	protected boolean		_hasChildItems;
	protected int			_type;	

	public ItemInfo()
	{
		this._id 					= 0;
		this._cuid					= "";
		this._name 					= "";
		this._localizedName 		= "";
		this._description 			= "";
		this._localizedDescription 	= "";
		this._isLocalized			= false;
		this._keywords 				= "";
		this._parent 				= null;
		this._hasChildItems			= false;
		this._type					= -1;
	}
	/**
	 * @return id The repository ID of the element
	 */

	public int id(){
		return this._id;
	}
	
	public String cuid() {
		return this._cuid;
	}

	/**
	 * @return name The name of element
	 * @see #localizedName()
	 */
	public String name(){
		return this._name;
	}

	/**
	 * @return localizedName The localized name of the element.
	 */
	public String localizedName(){
		return this._localizedName;
	}

	/**
	 * @return description The description of the element.
	 */
	public String description(){
		return this._description;
	}

	/**
	 * @return localizedDescription The localized description of the element.
	 */
	public String localizedDescription(){
		return this._localizedDescription;
	}	

	/**
	 * @return isLocalized Indicates if the element is retrieved in the localized format.
	 */
	public boolean isLocalized() {
		return this._isLocalized;
	}

	/**
	 * @return keywords The keywords for the document
	 */
	public String keywords(){
		return this._keywords;
	}

	/**
	 * @return parent The parent object of this element.
	 */
	public ItemInfo parent(){
		return this._parent;
	}
	
	
	/**
	 * @return hasChildItems Indicate if the current item has child elements.
	 */
	public boolean hasChildItems(){
		return this._hasChildItems;
	}

	public int getType(){
		return this._type;
	}
}
