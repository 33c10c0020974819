// Stand-in for the SAP BusinessObjects SDK: ResolutionStrategy (declaration only).
package com.businessobjects.rebean.wi.model.reportspec;

public enum ResolutionStrategy {
    ALERTER_NOTINDICTIONARY_REMOVEFROMDOC;
}
