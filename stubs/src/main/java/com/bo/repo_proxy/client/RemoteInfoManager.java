// Stand-in for the SAP BusinessObjects SDK: RemoteInfoManager, declared for the toolkit's calls; no behaviour yet.
package com.bo.repo_proxy.client;

public interface RemoteInfoManager {
    byte[] getBlob();
    int getDocumentId();
    String property(String a0, String a1);
}
