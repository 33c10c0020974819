// Stand-in for the SAP BusinessObjects SDK: ISliceNDiceService (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface ISliceNDiceService {

}
