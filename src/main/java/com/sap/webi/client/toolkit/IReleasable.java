package com.sap.webi.client.toolkit;

public interface IReleasable {

    void free();

} // End of interface
