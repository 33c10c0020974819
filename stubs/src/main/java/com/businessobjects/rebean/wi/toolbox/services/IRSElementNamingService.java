// Stand-in for the SAP BusinessObjects SDK: IRSElementNamingService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.toolbox.services;

public interface IRSElementNamingService {

}
