// Stand-in for the SAP BusinessObjects SDK: the parameters a context is made from.
package com.businessobjects.sdk.core.context;

import com.businessobjects.sdk.core.model.Instanciable;

public interface ContextParams extends Instanciable {
    String LOCALE = "context.locale";
    String PVL = "context.pvl";
    void put(String key, Object value);
    IContext createContext();
}
