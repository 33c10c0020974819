// Stand-in for the SAP BusinessObjects SDK: makes the parts of dictionary objects: empty groups.
package com.sap.sl.dictionary.impl;

import com.sap.sl.dictionary.DictionaryFactory;
import com.sap.sl.dictionary.Group;
import com.sap.sl.dictionary.GroupImpl;

public class DictionaryFactoryImpl implements DictionaryFactory {
    public static DictionaryFactory init() { return new DictionaryFactoryImpl(); }

    public Group createGroup() { return new GroupImpl(); }
}
