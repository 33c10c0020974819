// Stand-in for the SAP BusinessObjects SDK: makes the parts of dictionary objects (see DictionaryFactoryImpl).
package com.sap.sl.dictionary;

public interface DictionaryFactory {
    Group createGroup();
}
