// Stand-in for the SAP BusinessObjects SDK: a member of a hierarchy: its caption and key, and the path of its ancestors from the top.
package com.sap.sl.parameter;

import com.sap.sl.common.Field;
import java.io.Serializable;
import java.util.List;

public record HierarchicalValueImpl(Field getCaptionField, Field getKeyField, List<FlatValue> getValuePath) implements HierarchicalValue, Serializable {
}
