// Stand-in for the SAP BusinessObjects SDK: the state of a custom data provider.
package com.sap.sl.cdp.dataprovider;

public enum CustomDataProviderState {
    Existing
}
