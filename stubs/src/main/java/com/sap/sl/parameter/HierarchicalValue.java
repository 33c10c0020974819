// Stand-in for the SAP BusinessObjects SDK: a member of a hierarchy (see HierarchicalValueImpl).
package com.sap.sl.parameter;

import java.util.List;

public interface HierarchicalValue extends AnswerValue {
    List<FlatValue> getValuePath();
}
