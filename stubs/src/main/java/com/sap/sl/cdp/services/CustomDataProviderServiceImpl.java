// Stand-in for the SAP BusinessObjects SDK: the custom data provider service: a data provider on a file (Excel, text) can be refreshed while its file is there.
package com.sap.sl.cdp.services;

import com.sap.sl.cdp.dataprovider.CDPQueryProperties;
import com.sap.sl.cdp.dataprovider.CustomDPEditOptions;
import com.sap.sl.cdp.dataprovider.CustomDataProviderState;
import com.sap.sl.dataprovider.DataProvider;
import java.io.File;

public class CustomDataProviderServiceImpl implements CustomDataProviderService, CustomDPContextualService {
    public CDPQueryProperties getQueryProperties(DataProvider dataProvider, CustomDataProviderState state) { return () -> getDPEditOptions(dataProvider, state); }

    public CustomDPEditOptions getDPEditOptions(DataProvider dataProvider, CustomDataProviderState state) {
        return dataProvider == null ? null : () -> new File(dataProvider.getDataSourceHeader().getLongName()).isFile();
    }
}
