// Stand-in for the SAP BusinessObjects SDK: Initializer, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.model;

public interface Initializer<T> {

}
