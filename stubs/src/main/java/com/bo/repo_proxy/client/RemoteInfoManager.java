// Stand-in for the SAP BusinessObjects SDK: the remote information a rich client is launched with (see RemoteInfoManagerImpl).
package com.bo.repo_proxy.client;

public interface RemoteInfoManager {
    byte[] getBlob();
    int getDocumentId();
    String property(String a0, String a1);
}
