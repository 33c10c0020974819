// Stand-in for the SAP BusinessObjects SDK: ITrackDataService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface ITrackDataService {

}
