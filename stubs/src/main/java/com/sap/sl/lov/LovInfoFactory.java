// Stand-in for the SAP BusinessObjects SDK: LovInfoFactory, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.lov;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.BusinessObject;

public class LovInfoFactory {
    public static final LovInfoFactory INSTANCE = new LovInfoFactory();
    public LovInfo build(DataProvider dataProvider, BusinessObject object) { throw new UnsupportedOperationException(); }
}
