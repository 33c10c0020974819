// Stand-in for the SAP BusinessObjects SDK: the list-of-values service, also opening a prompt's list (see RemoteLovServiceImpl).
package com.sap.sl.sdk.lov.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataSourceHeader;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.service.LovService;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.workspace.Workspace;

public interface RemoteLovService extends LovService {
    LovProvider open(Workspace workspace, Parameter parameter);
    LovProvider open(DataProvider dataProvider, Parameter parameter);
    LovProvider open(Workspace workspace, DataSourceHeader dataSource, Parameter parameter);
}
