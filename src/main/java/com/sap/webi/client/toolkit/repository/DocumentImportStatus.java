/*
 * Holds the outcome of one document import: a status code, a path, an error code and an error
 * message, set by the constructor and read through accessors.
 */
package com.sap.webi.client.toolkit.repository;

/**
 * This class is used to pass the import document status.
 *
 */

public class DocumentImportStatus 
{
	// data members
	private int    _status 		= 0; 
	private int    _errorCode 	= 0;
	String _path 				= "";
	String _errorMessage 		= "";
	
	/**
	 * Arguments are stored as given, so a null path or message replaces the empty-string default.
	 */
	public DocumentImportStatus(int status, String path, int errorCode, String errorMessage) 
	{ 
		_status 	   = status; 
		_path          = path; 
		_errorCode 	   = errorCode; 
		_errorMessage  = errorMessage; 
	}

	public int status() 		{ return _status; }
	public int errorCode() 		{ return _errorCode; }
	public String path() 		{ return _path; }
	public String errorMessage() { return _errorMessage; }
	
}
