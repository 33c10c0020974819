// Stand-in for the SAP BusinessObjects SDK: IHtmlGenerationService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IHtmlGenerationService {

}
