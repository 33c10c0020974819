// Stand-in for the SAP BusinessObjects SDK: IVisualizationService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IVisualizationService {

}
