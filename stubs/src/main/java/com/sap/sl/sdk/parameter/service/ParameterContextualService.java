// Stand-in for the SAP BusinessObjects SDK: ParameterContextualService (declaration only).
package com.sap.sl.sdk.parameter.service;

public interface ParameterContextualService {

}
