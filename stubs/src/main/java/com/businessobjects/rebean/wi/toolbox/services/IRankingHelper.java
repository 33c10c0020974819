// Stand-in for the SAP BusinessObjects SDK: IRankingHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IRankingHelper {

}
