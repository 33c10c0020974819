// Stand-in for the SAP BusinessObjects SDK: Destroyable, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.model;

public interface Destroyable {
    void destroy();
}
