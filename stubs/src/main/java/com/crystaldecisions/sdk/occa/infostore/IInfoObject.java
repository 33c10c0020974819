// Stand-in for the SAP BusinessObjects SDK: a repository object, its kind, parent and properties.
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.properties.IProperties;

public interface IInfoObject {
    IProperties properties();

    int getParentID();

    String getKind();
}
