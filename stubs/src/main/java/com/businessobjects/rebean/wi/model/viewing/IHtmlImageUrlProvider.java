// Stand-in for the SAP BusinessObjects SDK: IHtmlImageUrlProvider, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.viewing;

public interface IHtmlImageUrlProvider {

}
