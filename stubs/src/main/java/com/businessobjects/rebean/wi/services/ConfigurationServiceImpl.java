// Stand-in for the SAP BusinessObjects SDK: the version, secured commands, settings and charsets of the platform and of the context's user.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.sdk.core.context.ContextImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.Platform;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationServiceImpl implements IConfigurationService {
    private static Platform.Account user(IContext context) { return ((ContextImpl) context).session().account; }

    public String getVersion(IContext context) { user(context); return Platform.get().version; }
    public String getVersionDescription(IContext context) { return Platform.get().productName + " " + getVersion(context); }
    public List<String> getUserSecuredCommands(IContext context) { return new ArrayList<>(user(context).securedCommands); }
    public Map<String, String> getAppSettings(IContext context) { user(context); return new HashMap<>(Platform.get().appSettings); }
    public Map<String, String> getUserSettings(IContext context) { return new HashMap<>(user(context).settings); }
    public void setAppSettings(IContext context, Map<String, String> settings) { user(context); Platform.get().appSettings.putAll(settings); }
    public void setUserSettings(IContext context, Map<String, String> settings) { user(context).settings.putAll(settings); }

    /** The charsets the platform's Java runtime supports: name to display name. */
    public Map<String, String> getCharsets(IContext context) {
        user(context);
        Map<String, String> charsets = new LinkedHashMap<>();
        Charset.availableCharsets().forEach((name, charset) -> charsets.put(name, charset.displayName()));
        return charsets;
    }

    public int getDefaultBatchSize(IContext context) { user(context); return Platform.get().lovBatchSize; }
}
