// Stand-in for the SAP BusinessObjects SDK: the custom data provider service (see CustomDataProviderServiceImpl).
package com.sap.sl.cdp.services;

import com.sap.sl.cdp.dataprovider.CDPQueryProperties;
import com.sap.sl.cdp.dataprovider.CustomDPEditOptions;
import com.sap.sl.cdp.dataprovider.CustomDataProviderState;
import com.sap.sl.dataprovider.DataProvider;

public interface CustomDataProviderService {
    CDPQueryProperties getQueryProperties(DataProvider dataProvider, CustomDataProviderState state);
    CustomDPEditOptions getDPEditOptions(DataProvider dataProvider, CustomDataProviderState state);
}
