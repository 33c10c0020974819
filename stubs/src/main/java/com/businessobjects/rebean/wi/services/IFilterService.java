// Stand-in for the SAP BusinessObjects SDK: IFilterService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IFilterService {

}
