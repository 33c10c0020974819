// Stand-in for the SAP BusinessObjects SDK: a repository access entry: a server logged on to, and the connection modes.
package com.bo.repo_proxy.client;

public class RepoAccessInfo {
    public final String server;

    public RepoAccessInfo(String server) { this.server = server; }
    public static String mode_to_str(int mode) { return mode == 1 ? "Connected" : mode == 4 ? "Connected HTTP" : mode == 6 ? "Disconnected" : "Unknown"; }
    public String toString() { return server; }
}
