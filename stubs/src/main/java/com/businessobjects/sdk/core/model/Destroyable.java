// Stand-in for the SAP BusinessObjects SDK: Destroyable (declaration only).
package com.businessobjects.sdk.core.model;

public interface Destroyable {
    void destroy();
}
