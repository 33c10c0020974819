// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the parameter service.
package com.sap.sl.sdk.parameter.service;

public interface ParameterContextualService {

}
