// Stand-in for the SAP BusinessObjects SDK: what may be done with a custom data provider (see CustomDataProviderServiceImpl).
package com.sap.sl.cdp.dataprovider;

public interface CustomDPEditOptions {
    boolean isEffectiveRefreshable();
}
