// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the repository service of BI variants.
package com.sap.sl.sdk.repository.service;

public interface RepositoryContextualService {
}
