// Stand-in for the SAP BusinessObjects SDK: IBaseException, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.exception;

public class IBaseException extends RuntimeException {

}
