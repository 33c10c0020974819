// Stand-in for the SAP BusinessObjects SDK: CollocatedContainer (declaration only).
package com.businessobjects.cdz_inproc.client;

import java.util.*;

public class CollocatedContainer {
    public static void destroy() {}
    public List<?> getAuthPluginInfos() { throw new UnsupportedOperationException(); }
    public void init(ContainerInfo a0) {}
    public static CollocatedContainer instance() { throw new UnsupportedOperationException(); }
    public void start(boolean a0) {}
}
