// Stand-in for the SAP BusinessObjects SDK: DictionaryContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.dictionary.service;

public interface DictionaryContextualService {

}
