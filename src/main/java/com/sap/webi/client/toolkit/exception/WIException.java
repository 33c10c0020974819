package com.sap.webi.client.toolkit.exception;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * WebI business exception object 
 */
public class WIException extends RuntimeException 
{

   /* ***********************************************************************************************
    * FIELDS
    * ******************************************************************************************** */
    
    static final long serialVersionUID = 0L;
    
    /** Class names of the wrapped exception types */
    private static final String ContainerException_ClassName            = "com.businessobjects.cdz_inproc.client.ContainerException";
    private static final String ClusterFacadeException_ClassName        = "com.businessobjects.common.CdzClusterMgmt.ClusterFacadeException";
    private static final String ServerException_ClassName               = "com.businessobjects.sdk.core.server.ServerException";
    private static final String SDKException_ClassName                  = "com.crystaldecisions.sdk.exception.SDKException";
    
    /** Error message.*/
    private String _message;
    
    /** Business exception error code */
    private String _errorCode;
    
    /** Business minor error code */
    private String _minorError;
    
    /** Business minor err code */
    private int _minorErrorCode;

    /** Exception position */
    private int _position;
    
    /** Exception length */
    private int _length;
        
    /* ***********************************************************************************************
     * CONSTRUCTORS
     * ******************************************************************************************** */
    
    public WIException(String message){
    	this(message, null);
    }
    
    public WIException (final String message, final Throwable cause){
    	// The message doubles as the localized message, and the code is -1, so getCode returns
    	// "-1".
    	this (message, message, -1, cause); 
    }
    
    /** 
     * Creates a new WIException object with the specified message and error code.
     * 
     * @param message the error message.
     * @param localMessage the localized error message.
     * @param errorCode the error code.
     */
    public WIException (final String message, final String localMessage, final int errorCode)
    {
        this (message, localMessage, errorCode, null);
    }
    
    /**
     * The super message is message, while _message holds localMessage, which getLocalizedMessage
     * returns. The code is stored as text, so -1 becomes "-1".
     */
    public WIException (final String message, final String localMessage, final int errorCode, final Throwable cause)
    {
        super (message, cause);
        
        _message    = localMessage;
        _errorCode  = String.valueOf(errorCode);
    }
      
     /** 
     * Creates a new WIException object, depending on the type of the specified exception Object. Constructs an initial 
     * WIException object by extracting information from the specified exception. ContainerException, SDKException,
     * ServerException and ClusterFacadeException instances provide their specific details; any other exception gets
     * an error code based on its hash code.
     * 
     * @param ex the exception from which are extracted the properties.
     */
    public WIException (final Exception ex)
    {
        // Throwable(Throwable) makes ex the cause and uses ex.toString() as this exception's
        // message.
        super (ex);

        fillException(ex);
    }
    
    
    /* ***********************************************************************************************
     * GETTERS / SETTERS
     * ******************************************************************************************** */
    
   /**
    * Returns the business exception error code.
    */
   public String getCode()
   {
       return _errorCode;
   }
    
    public String getMinorError()
    {
        return _minorError;
    }

    
    public int getMinorErrorCode()
    {
        return _minorErrorCode;
    }


   /**
    * Returns the business exception position.
    */
   public int getPosition()
   {
       return _position;
   }

   
   /**
     * Returns the business exception length.
    */
   public int getLength()
   {
       return _length;
   }

   
   /* ***********************************************************************************************
    * OVERRIDDEN METHODS
    * ******************************************************************************************** */

    
   /**
    * Returns the local message if set, otherwise the default exception message.
    * 
    * @return the localized message.
    */
   @Override
   public String getLocalizedMessage() {
       return _message != null ? _message : getMessage();
   }
   
   
   /* ***********************************************************************************************
    * PRIVATE METHODS
    * ******************************************************************************************** */
    
    /** 
     * Fills the error information with the specified business exception.
     * 
     * @param ex the exception from which are extracted the properties.
     */
    private void fillException(final Exception ex)
    {     
        _message = ex.getMessage();                
        String className = ex.getClass().getName();
        
        
        // Exact class-name matching needs no compile-time dependency on these types. Subclasses do
        // not match and fall through to the hash-code branch.
        if (ContainerException_ClassName.equals (className))
        {
            _errorCode = String.valueOf(extractIntValue(ex, "errorCode", false));
        }
        else if (ClusterFacadeException_ClassName.equals(className))
        {
            // These values are read as public fields. A missing field gives -1 for the codes and
            // null for the message. A null _message makes getLocalizedMessage fall back to
            // getMessage.
            _minorErrorCode = extractIntValue(ex, "minorErrorCode", true);
            _minorError     = String.valueOf(_minorErrorCode);
            _errorCode      = String.valueOf(extractIntValue(ex, "errorCode", true));
            _message        = extractStringValue(ex, "errorMessage", true);
        }
        else if (ServerException_ClassName.equals (className))
        {
            // This branch leaves _errorCode null, so getCode returns null for these exceptions.
            // Position and length become -1 if their getters cannot be read. In the other branches
            // they stay 0.
            _position   = extractIntValue(ex, "getPosition", false);
            _length     = extractIntValue(ex, "getLength", false);
        }
        else if (SDKException_ClassName.equals (className))
        {
        	_errorCode = String.valueOf(extractIntValue(ex, "getExceptionCode", false));        	
        }
        else
        {
            //Set an unknown Error based on exception HashCode
            _errorCode = String.valueOf(ex.hashCode());
        }
    }

    
    /**
     * This tests the cause, not this exception. It is true when a ClusterFacadeException was
     * passed to the Exception constructor or given as the cause.
     */
    public boolean isClusterFacadeException()
    {
    	  Throwable cause = getCause();
    	  if (cause == null) return false;
    	  String className = cause.getClass().getName();
          return  ClusterFacadeException_ClassName.equals(className);
    }

    /**
     * Extracts a value from the specified exception.
     *
     * @param ex the exception.
     * @param targetName the string that represents the field or method to be called on the exception.
     * @param isMember if this parameter is true, target represents a field; otherwise, target represents a method.
     *
     * @return The extracted value.
     */
    private static Object extractValue(final Exception ex, final String targetName, final boolean isMember)
    {
        Object value = null;

        // Any reflection failure is logged, and null is returned instead of being thrown.
        try
        {
        	if (isMember)
        	{
	            // getField and getMethod find only public members, inherited ones included.
	            Field field = ex.getClass().getField(targetName);
	            value = field.get(ex);
        	}
	        else
	        {
	        	// Use reflection to call the named no-argument method
	        	Method method = ex.getClass().getMethod(targetName, (Class[])null);
	        	// Null argument arrays mean a call with no arguments.
	        	value = method.invoke(ex, (Object[])null);
	        }	        
        }
        catch (Exception e)
        {
        	WILogger.error(WIException.class, e);
        }

        return value;
    }
	
    /**
     * Extracts a value from the specified exception.
     * 
     * @param ex the exception.
     * @param targetName the string that represents the field or method to be called on the exception.                
     * @param isMember if this parameter is true, target represents a field; otherwise, target represents a method.
     * 
     * @return The extracted value.
     */
    private static int extractIntValue(final Exception ex, final String targetName, final boolean isMember)
    {
        // This is -1 when the target is missing or its value is not an Integer, for example a
        // Long.
        int code = -1;
        Object value = extractValue(ex, targetName, isMember);
        if (value instanceof Integer) code = ((Integer)value).intValue();
        
        return code;
    }
    
    /**
     * Extracts a value from the specified exception.
     * 
     * @param ex the exception.
     * @param targetName the string that represents the field or method to be called on the exception.                
     * @param isMember if this parameter is true, target represents a field; otherwise, target represents a method.
     * 
     * @return The extracted value.
     */
    private static String extractStringValue(final Exception ex, final String targetName, final boolean isMember)
    {
        // This is null when the target is missing or its value is not a String.
        String code = null;
        Object value = extractValue(ex, targetName, isMember);
        if (value instanceof String) code = (String)value;
        
        return code;
    }   
    
}
