// Stand-in for the SAP BusinessObjects SDK: where a data source is stored.
package com.sap.sl.repository.item.info;

public enum RepositoryType {
    CMS
}
