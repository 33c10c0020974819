// Stand-in for the SAP BusinessObjects SDK: IStorageManagerService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.server.common.storage;

public interface IStorageManagerService {
    String MAX_TOKEN_STACK_SIZE = "MAX_TOKEN_STACK_SIZE";
}
