// Stand-in for the SAP BusinessObjects SDK: IVisualizationPropertiesHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IVisualizationPropertiesHelper {
    public interface ICategory {
    
    }
}
