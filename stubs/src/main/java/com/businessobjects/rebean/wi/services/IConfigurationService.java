// Stand-in for the SAP BusinessObjects SDK: the configuration of the platform and of a session's user.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.sdk.core.context.IContext;
import java.util.List;
import java.util.Map;

public interface IConfigurationService {
    String getVersion(IContext context);
    String getVersionDescription(IContext context);
    List<String> getUserSecuredCommands(IContext context);
    Map<String, String> getAppSettings(IContext context);
    Map<String, String> getUserSettings(IContext context);
    void setAppSettings(IContext context, Map<String, String> settings);
    void setUserSettings(IContext context, Map<String, String> settings);
    Map<String, String> getCharsets(IContext context);
    int getDefaultBatchSize(IContext context);
}
