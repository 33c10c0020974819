// Stand-in for the SAP BusinessObjects SDK: ITrackDataService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

public interface ITrackDataService {

}
