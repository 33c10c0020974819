// Stand-in for the SAP BusinessObjects SDK: IRSElementNamingService (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IRSElementNamingService {

}
