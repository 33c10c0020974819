// Stand-in for the SAP BusinessObjects SDK: a value of a flat list: its caption and key.
package com.sap.sl.parameter;

import com.sap.sl.common.Field;
import java.io.Serializable;

public record FlatValueImpl(Field getCaptionField, Field getKeyField) implements FlatValue, Serializable {
}
