// Stand-in for the SAP BusinessObjects SDK: the handle of a session on the platform.
package com.businessobjects.sdk.core.context;

public interface IContext {
    Object getAdapter(Class<?> type);
    void destroy();
}
