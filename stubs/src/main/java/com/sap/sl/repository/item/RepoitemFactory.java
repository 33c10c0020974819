// Stand-in for the SAP BusinessObjects SDK: makes BI variants, their browsing criteria and stored answers.
package com.sap.sl.repository.item;

public class RepoitemFactory {
    public static final RepoitemFactory eINSTANCE = new RepoitemFactory();

    public BusinessVariantItem createBusinessVariantItem() { return new BusinessVariantItemImpl(); }
    /** A criterion is an item whose properties the items browsed must have. */
    public BusinessVariantBrowsingCriterion createBusinessVariantBrowsingCriterion() { return new BusinessVariantItemImpl(); }
    public StoredAnswer createStoredAnswer() { return new StoredAnswerImpl(); }
}
