// Stand-in for the SAP BusinessObjects SDK: IVisualizationConfigurationService (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IVisualizationConfigurationService {

}
