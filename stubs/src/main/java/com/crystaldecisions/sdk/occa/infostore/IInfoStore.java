// Stand-in for the SAP BusinessObjects SDK: the platform repository, queried in its SQL-like language.
package com.crystaldecisions.sdk.occa.infostore;

public interface IInfoStore {
    IInfoObjects query(String query);
}
