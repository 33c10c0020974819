// Stand-in for the SAP BusinessObjects SDK: IDocumentInstance, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.engine;

public interface IDocumentInstance {

}
