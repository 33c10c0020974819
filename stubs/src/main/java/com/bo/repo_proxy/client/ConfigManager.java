// Stand-in for the SAP BusinessObjects SDK: ConfigManager (declaration only).
package com.bo.repo_proxy.client;

public class ConfigManager {
    public ConfigManager(String a0) {}
    public int getRepoAccessInfoList() { throw new UnsupportedOperationException(); }
}
