// Stand-in for the SAP BusinessObjects SDK: IDocumentInstance (declaration only).
package com.businessobjects.rebean.wi.model.engine;

public interface IDocumentInstance {

}
