// Stand-in for the SAP BusinessObjects SDK: ICssService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface ICssService {

}
