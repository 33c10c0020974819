// Stand-in for the SAP BusinessObjects SDK: collects the context parameters and makes the context of the platform session they name.
package com.businessobjects.sdk.core.context;

import com.businessobjects.sdk.core.session.cms.CmsScheme;
import com.businessobjects.sdk.core.session.scheme.IScheme;
import com.businessobjects.standin.Platform;
import java.util.HashMap;
import java.util.Map;

public class ContextParamsImpl implements ContextParams {
    private final Map<String, Object> params = new HashMap<>();

    public void put(String key, Object value) { params.put(key, value); }

    public IContext createContext() {
        Object ser = params.get(CmsScheme.SERIALIZED_SESSION);
        return new ContextImpl(Platform.get().session((String) (ser != null ? ser : params.get(IScheme.LOGON_TOKEN))));
    }
}
