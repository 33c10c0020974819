// Stand-in for the SAP BusinessObjects SDK: the repository access entries kept under a connection cache folder.
package com.bo.repo_proxy.client;

import com.businessobjects.standin.Platform;
import java.util.List;

public class ConfigManager {
    private final String cachePath;

    public ConfigManager(String cachePath) { this.cachePath = cachePath; }
    public List<RepoAccessInfo> getRepoAccessInfoList() { return Platform.get().repoAccess(cachePath).stream().map(RepoAccessInfo::new).toList(); }
}
