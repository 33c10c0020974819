// Stand-in for the SAP BusinessObjects SDK: IUIrefService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

public interface IUIrefService {

}
