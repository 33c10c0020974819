// Stand-in for the SAP BusinessObjects SDK: a value of an answer: its caption and key (see FlatValueImpl, HierarchicalValueImpl).
package com.sap.sl.parameter;

import com.sap.sl.common.Field;

public interface AnswerValue {
    Field getCaptionField();
    Field getKeyField();
}
