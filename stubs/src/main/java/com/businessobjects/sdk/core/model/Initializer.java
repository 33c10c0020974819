// Stand-in for the SAP BusinessObjects SDK: Initializer (declaration only).
package com.businessobjects.sdk.core.model;

public interface Initializer<T> {

}
