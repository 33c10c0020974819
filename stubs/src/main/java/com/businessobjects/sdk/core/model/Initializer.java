// Stand-in for the SAP BusinessObjects SDK: sets up an object Core.create has just made (a report structure gives the nodes it makes their ids).
package com.businessobjects.sdk.core.model;

public interface Initializer<T> {
    void initialize(T object);
}
