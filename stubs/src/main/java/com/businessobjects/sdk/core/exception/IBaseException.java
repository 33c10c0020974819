// Stand-in for the SAP BusinessObjects SDK: IBaseException (declaration only).
package com.businessobjects.sdk.core.exception;

public class IBaseException extends RuntimeException {

}
