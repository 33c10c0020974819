// Stand-in for the SAP BusinessObjects SDK: the repository service of BI variants, stored in the platform: browsing hands out variants without their stored answers, getting one hands them.
package com.sap.sl.repository.service;

import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.sap.sl.repository.item.BusinessVariantBrowsingCriterion;
import com.sap.sl.repository.item.BusinessVariantItem;
import com.sap.sl.repository.item.BusinessVariantItemImpl;
import com.sap.sl.sdk.repository.service.RepositoryContextualService;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class RepositoryServiceImpl implements RepositoryService, RepositoryContextualService {
    private final List<BusinessVariantItemImpl> variants = Platform.get().variants;

    public BusinessVariantItem getBusinessVariantItem(String info) { return stored(info).copy(true); }

    public void createBusinessVariantItem(BusinessVariantItem item) {
        ((BusinessVariantItemImpl) item).info = UUID.randomUUID().toString();
        variants.add(((BusinessVariantItemImpl) item).copy(true));
    }

    public void updateBusinessVariantItem(BusinessVariantItem item) {
        variants.set(variants.indexOf(stored(item.getRepositoryItemInfo())), ((BusinessVariantItemImpl) item).copy(true));
    }

    public void deleteBusinessVariantItem(BusinessVariantItem item) { variants.remove(stored(item.getRepositoryItemInfo())); }

    /** The variants having every property of the criterion's bag. */
    public List<BusinessVariantItem> browseBusinessVariantItems(BusinessVariantBrowsingCriterion criterion) {
        BusinessVariantItemImpl wanted = (BusinessVariantItemImpl) criterion;
        return variants.stream().filter(v -> v.propertyBag.entrySet().containsAll(wanted.propertyBag.entrySet()))
                .map(v -> (BusinessVariantItem) v.copy(false)).collect(Collectors.toList());
    }

    private BusinessVariantItemImpl stored(String info) {
        return variants.stream().filter(v -> v.info.equals(info)).findFirst().orElseThrow(() -> new CoreException("No BI variant " + info));
    }
}
