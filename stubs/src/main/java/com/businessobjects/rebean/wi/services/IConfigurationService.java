// Stand-in for the SAP BusinessObjects SDK: IConfigurationService (declaration only).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.sdk.core.context.IContext;
import java.util.*;

public interface IConfigurationService {
    Map<String,String> getAppSettings(IContext a0);
    List<String> getUserSecuredCommands(IContext a0);
    Map<String,String> getUserSettings(IContext a0);
    String getVersion(IContext a0);
    String getVersionDescription(IContext a0);
    Object setAppSettings(IContext a0, Map<String,String> a1);
    Object setUserSettings(IContext a0, Map<String,String> a1);
}
