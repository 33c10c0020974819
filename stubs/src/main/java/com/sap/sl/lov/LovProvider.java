// Stand-in for the SAP BusinessObjects SDK: an opened list of values (see LovProviderImpl).
package com.sap.sl.lov;

import com.sap.sl.parameter.AnswerType;
import com.sap.sl.parameter.MemberSelectionMode;

public interface LovProvider {
    boolean isKindOfHierarchy();
    MemberSelectionMode getLevelSelectionMode(AnswerType answerType, boolean multiple);
    LovProperties getLovProperties();
    String getLovID();
    LovProviderSettings getLovProviderSettings();
    LovInfo getLovInfo();
    String getFormattedLastRefreshDate();
}
