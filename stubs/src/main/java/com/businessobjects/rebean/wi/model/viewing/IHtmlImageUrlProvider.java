// Stand-in for the SAP BusinessObjects SDK: IHtmlImageUrlProvider (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface IHtmlImageUrlProvider {

}
