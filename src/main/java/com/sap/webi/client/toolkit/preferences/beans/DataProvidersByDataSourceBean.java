package com.sap.webi.client.toolkit.preferences.beans;

import com.sap.sl.dataprovider.DataProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* This bean is to store dataProviders by DataSource. Key = DataSourceName; Value= List of dataProviders
*/
public class DataProvidersByDataSourceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _dataSourceName;

    private List<DataProvider> _dataProviders = new ArrayList<DataProvider>();


    /**
    * Constructor
    * @param dataSourceName name of the data source.
    * @param dataProviders data providers of the data source.
    */
    public DataProvidersByDataSourceBean(String dataSourceName,List<DataProvider> dataProviders ) {

        _dataSourceName = dataSourceName;
        _dataProviders = dataProviders;

    }

    /**
     * getDataSourceName
     *
     * @return the data source name
     */
    public String getDataSourceName(){
       return _dataSourceName;
    }

 /**
     * getDataProvidersByDataSource
     *
     * @return the data providers of the data source
     */
    public List<DataProvider> getDataProvidersByDataSource(){
       return _dataProviders;
    }


}
