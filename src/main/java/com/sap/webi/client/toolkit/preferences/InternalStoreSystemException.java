/*
 * Unchecked exception for preference-store failures, carrying a message, a cause or both, so
 * callers need not declare it.
 */
package com.sap.webi.client.toolkit.preferences;

public class InternalStoreSystemException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public InternalStoreSystemException(String s)
	{
		super(s);
	}
	
	public InternalStoreSystemException(Exception e)
	{
		super(e);
	}
	
	public InternalStoreSystemException(String s, Exception e)
	{
		super(s,e);
	}
}
