// Stand-in for the SAP BusinessObjects SDK: ResolutionStrategy, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;

public enum ResolutionStrategy {
    ALERTER_NOTINDICTIONARY_REMOVEFROMDOC;
}
