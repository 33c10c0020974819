// Stand-in for the SAP BusinessObjects SDK: what a list of values lists: the values of an object of a data provider (a drill list: of no data provider).
package com.sap.sl.lov;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dictionary.DPExpressionImpl;
import java.io.Serializable;

public record LovInfoImpl(DataProvider dataProvider, DPExpressionImpl object) implements LovInfo, Serializable {
    public LovType getLovType() { return LovType.DATASOURCE; }
}
