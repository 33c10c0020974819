// Stand-in for the SAP BusinessObjects SDK: IInputFormService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IInputFormService {

}
