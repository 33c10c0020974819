// Stand-in for the SAP BusinessObjects SDK: IVisualizationStyleService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IVisualizationStyleService {

}
