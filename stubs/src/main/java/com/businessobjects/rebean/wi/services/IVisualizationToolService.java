// Stand-in for the SAP BusinessObjects SDK: IVisualizationToolService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IVisualizationToolService {

}
