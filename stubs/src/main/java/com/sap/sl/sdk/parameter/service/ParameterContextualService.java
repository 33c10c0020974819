// Stand-in for the SAP BusinessObjects SDK: ParameterContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.parameter.service;

public interface ParameterContextualService {

}
