// Stand-in for the SAP BusinessObjects SDK: ILocalizationService (declaration only).
package com.businessobjects.sdk.core.service;

public interface ILocalizationService {

}
