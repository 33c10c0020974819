// Stand-in for the SAP BusinessObjects SDK: IStorageManagerService (declaration only).
package com.businessobjects.sdk.core.server.common.storage;

public interface IStorageManagerService {
    String MAX_TOKEN_STACK_SIZE = "MAX_TOKEN_STACK_SIZE";
}
