/*
 * Holds the attributes of one parsed ERROR element, plus those of its REQUESTINFO child, as public
 * string fields. The two shorter constructors delegate to the twelve-argument one and pass null
 * for every value they do not take, so those fields stay null.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

class XMLERRORITEM {

	public XMLERRORITEM(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage) {
		// Length, position and all five request fields are set to null here.
		this(sPrefix, sComponent, sErrorCode, sErrorType, 
				sMessage, null, null, null, null, null, null,null);
	}
	
	
	public XMLERRORITEM(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage, String sLength, String sPosition) {
		this(sPrefix, sComponent, sErrorCode, sErrorType, 
				sMessage, sLength, sPosition, null, null, null, null,null);
	}

	/**
	 * Stores each argument as given, with no checks; parseErrors passes null for any attribute
	 * that was missing or empty.
	 */
	public XMLERRORITEM(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage,String sLength, String sPosition,
			String sCommandID, String sCommandName, String sDpID,
			String sDpLongName, String sDpName) {
		super();
		this._sPrefix = sPrefix;
		this._sComponent = sComponent;
		this._sErrorCode = sErrorCode;
		this._sErrorType = sErrorType;
		this._sMessage = sMessage;
		this._sLength = sLength;
		this._sPosition = sPosition;
		this._sCommandID = sCommandID;
		this._sCommandName = sCommandName;
		this._sDpID = sDpID;
		this._sDpLongName = sDpLongName;
		this._sDpName = sDpName;
	}
	
	public String _sPrefix;
	public String _sComponent;
	public String _sErrorCode;
	public String _sErrorType;
	public String _sMessage;
	public String _sLength;
	public String _sPosition;
	public String _sDebugInfo;
	public String _sCommandID;
	public String _sCommandName;
	public String _sDpID;
	public String _sDpLongName;
	public String _sDpName;
	
}
