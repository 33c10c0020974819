// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the dictionary service.
package com.sap.sl.sdk.dictionary.service;

public interface DictionaryContextualService {

}
