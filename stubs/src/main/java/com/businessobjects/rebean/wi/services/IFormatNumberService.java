// Stand-in for the SAP BusinessObjects SDK: IFormatNumberService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IFormatNumberService {

}
