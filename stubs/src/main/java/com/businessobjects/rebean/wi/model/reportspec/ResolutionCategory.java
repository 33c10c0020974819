// Stand-in for the SAP BusinessObjects SDK: ResolutionCategory (declaration only).
package com.businessobjects.rebean.wi.model.reportspec;

public enum ResolutionCategory {
    ALERTER_NOTINDICTIONARY;
}
