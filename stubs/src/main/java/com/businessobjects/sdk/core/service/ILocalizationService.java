// Stand-in for the SAP BusinessObjects SDK: ILocalizationService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.service;

public interface ILocalizationService {

}
