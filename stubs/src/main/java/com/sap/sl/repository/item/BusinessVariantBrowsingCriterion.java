// Stand-in for the SAP BusinessObjects SDK: what BI variants to browse: those with the bag's properties (see BusinessVariantItemImpl).
package com.sap.sl.repository.item;

import com.sap.sl.common.PropertyBag;

public interface BusinessVariantBrowsingCriterion {
    void setPropertyBag(PropertyBag bag);
}
