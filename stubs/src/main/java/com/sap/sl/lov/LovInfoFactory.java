// Stand-in for the SAP BusinessObjects SDK: the list of values of a data source object of a data provider (drill lists are not in the stand-in).
package com.sap.sl.lov;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.BusinessObject;
import com.sap.sl.dictionary.DPExpression;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.Variable;

public class LovInfoFactory {
    public static final LovInfoFactory INSTANCE = new LovInfoFactory();

    public LovInfo build(DataProvider dataProvider, BusinessObject object) { return new LovInfoImpl(dataProvider, (DPExpressionImpl) object); }
    public LovInfo buildDrill(DPExpression a0, String a1) { throw new UnsupportedOperationException(); }
    public LovInfo buildDrill(Link a0, String a1) { throw new UnsupportedOperationException(); }
    public LovInfo buildDrill(Variable a0, String a1) { throw new UnsupportedOperationException(); }
}
