// Stand-in for the SAP BusinessObjects SDK: a name qualifying which implementation Core.create makes.
package com.businessobjects.sdk.core.model;

public interface Qualifier {
    String getName();
}
