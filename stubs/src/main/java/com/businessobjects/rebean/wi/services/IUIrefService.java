// Stand-in for the SAP BusinessObjects SDK: IUIrefService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IUIrefService {

}
