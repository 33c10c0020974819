// Stand-in for the SAP BusinessObjects SDK: RepoAccessInfo (declaration only).
package com.bo.repo_proxy.client;

public class RepoAccessInfo {
    public static Object mode_to_str(int a0) { throw new UnsupportedOperationException(); }
}
