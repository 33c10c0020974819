// Stand-in for the SAP BusinessObjects SDK: the repository service of BI variants (see RepositoryServiceImpl).
package com.sap.sl.repository.service;

import com.sap.sl.repository.item.BusinessVariantBrowsingCriterion;
import com.sap.sl.repository.item.BusinessVariantItem;
import java.util.List;

public interface RepositoryService {
    BusinessVariantItem getBusinessVariantItem(String info);
    void createBusinessVariantItem(BusinessVariantItem item);
    void updateBusinessVariantItem(BusinessVariantItem item);
    void deleteBusinessVariantItem(BusinessVariantItem item);
    List<BusinessVariantItem> browseBusinessVariantItems(BusinessVariantBrowsingCriterion criterion);
}
