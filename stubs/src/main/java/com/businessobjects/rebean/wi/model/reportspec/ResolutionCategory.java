// Stand-in for the SAP BusinessObjects SDK: ResolutionCategory, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;

public enum ResolutionCategory {
    ALERTER_NOTINDICTIONARY;
}
