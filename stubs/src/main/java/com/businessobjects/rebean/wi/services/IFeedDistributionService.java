// Stand-in for the SAP BusinessObjects SDK: IFeedDistributionService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IFeedDistributionService {

}
