// Stand-in for the SAP BusinessObjects SDK: IDocumentCommentaryService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IDocumentCommentaryService {

}
