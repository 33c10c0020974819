// Stand-in for the SAP BusinessObjects SDK: a BI variant: name, description, properties, stored answers, repository id; also a browsing criterion (the properties wanted).
package com.sap.sl.repository.item;

import com.sap.sl.common.PropertyBag;
import com.sap.sl.common.PropertyBagImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class BusinessVariantItemImpl implements BusinessVariantItem, BusinessVariantBrowsingCriterion {
    private final EList<StoredAnswer> storedAnswers = new BasicEList<>();
    private String name, description;
    public PropertyBagImpl propertyBag;
    /** The repository id, given when created. */
    public String info;

    public EList<StoredAnswer> getStoredAnswers() { return storedAnswers; }
    public String getRepositoryItemInfo() { return info; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setDescription(String description) { this.description = description; }
    public void setPropertyBag(PropertyBag bag) { propertyBag = (PropertyBagImpl) bag; }

    /** A copy with or without the stored answers. */
    public BusinessVariantItemImpl copy(boolean withAnswers) {
        BusinessVariantItemImpl copy = new BusinessVariantItemImpl();
        copy.name = name;
        copy.description = description;
        copy.propertyBag = propertyBag;
        copy.info = info;
        if (withAnswers) {
            copy.storedAnswers.addAll(storedAnswers);
        }
        return copy;
    }
}
