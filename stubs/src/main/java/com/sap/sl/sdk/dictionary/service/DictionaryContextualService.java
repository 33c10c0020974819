// Stand-in for the SAP BusinessObjects SDK: DictionaryContextualService (declaration only).
package com.sap.sl.sdk.dictionary.service;

public interface DictionaryContextualService {

}
