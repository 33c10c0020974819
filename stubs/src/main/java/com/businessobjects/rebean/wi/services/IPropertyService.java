// Stand-in for the SAP BusinessObjects SDK: IPropertyService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IPropertyService {

}
