// Stand-in for the SAP BusinessObjects SDK: IVisualizationToolService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

public interface IVisualizationToolService {

}
