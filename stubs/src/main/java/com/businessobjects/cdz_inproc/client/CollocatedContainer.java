// Stand-in for the SAP BusinessObjects SDK: the rich client's in-process container; its authentication plug-ins are those of the platform's accounts.
package com.businessobjects.cdz_inproc.client;

import com.businessobjects.standin.Platform;
import java.util.List;

public class CollocatedContainer {
    private static CollocatedContainer instance;
    private boolean started;

    public static synchronized CollocatedContainer instance() {
        if (instance == null) {
            instance = new CollocatedContainer();
        }
        return instance;
    }

    public static synchronized void destroy() { instance = null; }
    public void init(ContainerInfo info) {}
    public void start(boolean wait) { started = true; }

    public List<?> getAuthPluginInfos() {
        if (!started) {
            throw new ContainerException("Container not started");
        }
        return Platform.get().authentications();
    }
}
