/*
 * Holds error items in a Vector that is created on first use, and exposes each item field by
 * index. The addError overloads fill unused fields with null and append. The index getters return
 * "" (or -1 for the numeric ones) when there are no items or the index is out of range. isError
 * reports whether any item's type is USER, using an index that getUserErrorIndex computes once and
 * stores. The severity, facility, reason and warning accessors return fixed values.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.Vector;

public class XMLError 
{

	public static final int NO_ERROR     = 0;
	public static final int ERROR        = 1;
	public static final int WARNING      = 2;
	public static final int INFORMATION  = 3;
	
	/**
	 * Null until the first addError, which is why every reader checks it before use.
	 */
	private Vector<XMLERRORITEM> _vErrors = null;
	/**
	 * _bIndex marks that _nIndex holds the result of the first getUserErrorIndex call; addError
	 * resets neither, so items added after that call do not change isError.
	 */
	private boolean _bIndex = false;
	private int _nIndex = -1;
	
	
	/**
	 *  Creates an error list holding one error when the severity is ERROR.
	 *  @param severity
	 *  @param facility
	 *  @param reason
	 */
	public XMLError(int severity, String facility, String reason) 
	{
		// Only ERROR severity records an item, and facility is not stored; the item's type is
		// empty, so new XMLError(ERROR, "f", "r") gives getErrorCount 1 but isError false.
		if(severity == ERROR)
		{
			addError("","","APPLET OR SDK","",reason);
		}
	}
	
	/**
	 *  Creates an error list holding one error when the severity is ERROR.
	 *  @param severity
	 *  @param reason
	 */
	XMLError(int severity,String reason) 
	{
		if(severity == ERROR)
		{
			addError("","","APPLET OR SDK","",reason);
		}
	}
	
	/**
	 * These accessors return constants, independent of the recorded items.
	 */
	public int getSeverity()
	{
		return -1;
	}
	
	public String getFacility()
	{
		return "XMLError::getFacility() deprecated method";
	}
	
	public String getReason()
	{
		return "XMLError::getReason() deprecated method";
	}
	
	public boolean isWarning()
	{
		return false;
	}
	
	public XMLError() 
	{
	}
	
	public XMLERRORITEM addError(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage)
	{
		// The shorter overloads route to the full one, passing null for every field they lack.
		return addError(sPrefix,sComponent,sErrorCode,sErrorType, sMessage,
				null,null,null,null, null,null, null );
	}
	
	public XMLERRORITEM addError(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage,String sLength, String sPosition)
	{
		return addError(sPrefix,sComponent,sErrorCode,sErrorType, sMessage,
				sLength,sPosition,null,null, null,null, null );
	}
	
	
	public XMLERRORITEM addError(String sPrefix, String sComponent, String sErrorCode,
			String sErrorType, String sMessage,String sLength, String sPosition,
			String sCommandID, String sCommandName, String sDpID, 
			String sDpLongName, String sDpName)
	{
		if(_vErrors == null)
		{
			_vErrors = new Vector<XMLERRORITEM>();
		}
		
		XMLERRORITEM xErr = new XMLERRORITEM(sPrefix,sComponent,sErrorCode,
				sErrorType,sMessage,sLength,sPosition,sCommandID,sCommandName,sDpID,sDpLongName,sDpName);
		// Items keep insertion order, and their positions are the indexes the getters accept.
		_vErrors.addElement(xErr);
		return xErr; 
	}
	
	public boolean isError()
	{
		if(getUserErrorIndex() == -1)
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Scans from index 0 and keeps the first USER item; with types "", "USER", "USER" the result
	 * is 1, and with no items or no USER item it is -1.
	 */
	public int getUserErrorIndex()
	{
		if(_bIndex)
		{
			return _nIndex;
		}
		
		_bIndex = true;
		_nIndex = -1;
		
		if(_vErrors != null)
		{
			if(_vErrors.size() > 0)
			{
				for(int i=0;i<_vErrors.size();i++)
				{
					if(isUserErroType(i))
					{
						_nIndex = i;
						break;
					}
				}
				
				return _nIndex;
			}
			else
			{
				return _nIndex;
			}

		}
		else
		{
			return _nIndex;
		}
		
	}
	
	public int getErrorCount()
	{
		int nErrCount = 0;
		
		if(_vErrors != null)
		{
			nErrCount = _vErrors.size();
		}
		
		return nErrCount;
		
	}
	
	private boolean isUserErroType(int nIndex)
	{
		boolean bIsUsr = false;
		
		XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
		String sErrType = xErr._sErrorType;
		
		// Calling equals on the literal means a null type counts as not USER instead of throwing.
		if("USER".equals(sErrType))
			bIsUsr = true;
		
		return bIsUsr;
	}
	
	
	/**
	 * The index getters return "" when the index is out of range, but return a stored null field
	 * as null.
	 */
	public String getPrefix(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			// This is the upper-bound check: with 3 items, index 3 gives 2 >= 3, which is false,
			// so the default is kept.
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sPrefix;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getComponent(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sComponent;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getErrorCode(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sErrorCode ;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getErrorType(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sErrorType;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getMessage(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sMessage;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getCommandName(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sCommandName;
				}
			}
		}
		
		return sGetValue;
	}
	
	/**
	 * Returns -1 when the index is out of range, when no position was given, or when it does not
	 * parse; "12" gives 12, while "x" is logged and gives -1.
	 */
	public int getPosition(int nIndex)
	{
		int nPosition = -1;
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					String sPosition = xErr._sPosition;
					if(sPosition == null)
						return nPosition;
					
					try 
					{
						nPosition = Integer.parseInt(sPosition);
					}
					catch(NumberFormatException e)
    		        {
    		            WILogger.error(this, e, "getPosition failed");
    		        }				
				}
			}
		}
		return nPosition;
	}

	
	/**
	 * Follows the same rules as getPosition, applied to the length field.
	 */
	public int getLength(int nIndex)
	{
		int nLength = -1;
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					String sLength = xErr._sLength;
					if(sLength == null)
						return nLength;
					
					try 
					{
						nLength = Integer.parseInt(sLength);
					}
					catch(NumberFormatException e)
    		        {
						WILogger.error(this, e, "getLength failed");
    		        }				
				}
			}
		}
		
		return nLength;
	}
	
	public String getDebugInfo(int nIndex)
	{
		// Always returns the same constant, whatever the index.
		return "Not implemented";
	}
	
	public String getDpID(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sDpID;
				}
			}
		}
		
		return sGetValue;
	}
	
	public String getDpLongName(int nIndex)
	{
		String sGetValue = "";
		
		if(_vErrors != null)
		{
			if(_vErrors.size()-1 >= nIndex )
			{
				if(nIndex >= 0)
				{
					XMLERRORITEM xErr = _vErrors.elementAt(nIndex);
					sGetValue = xErr._sDpLongName ;
				}
			}
		}
		
		return sGetValue;
	}
}
