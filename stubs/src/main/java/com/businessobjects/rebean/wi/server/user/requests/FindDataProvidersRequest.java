// Stand-in for the SAP BusinessObjects SDK: FindDataProvidersRequest, the search of FindDocumentsRequest over data provider files.
package com.businessobjects.rebean.wi.server.user.requests;

public class FindDataProvidersRequest extends FindDocumentsRequest {
}
