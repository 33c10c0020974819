// Stand-in for the SAP BusinessObjects SDK: a BI variant: named answers to a document's prompts (see BusinessVariantItemImpl).
package com.sap.sl.repository.item;

import com.sap.sl.common.PropertyBag;
import org.eclipse.emf.common.util.EList;

public interface BusinessVariantItem {
    EList<StoredAnswer> getStoredAnswers();
    String getRepositoryItemInfo();
    String getName();
    void setName(String name);
    void setDescription(String description);
    void setPropertyBag(PropertyBag bag);
}
