// Stand-in for the SAP BusinessObjects SDK: properties of a list of values of a remote server (declared for the toolkit's checks).
package com.sap.sl.lov.impl;

import com.sap.sl.lov.LovProperties;

public interface RemoteLovProperties extends LovProperties {
    MemberSelectionMode getMemberSelectionMode();
}
