// Stand-in for the SAP BusinessObjects SDK: the query properties of a custom data provider (see CustomDataProviderServiceImpl).
package com.sap.sl.cdp.dataprovider;

public interface CDPQueryProperties {
    CustomDPEditOptions getDpEditOptions();
}
