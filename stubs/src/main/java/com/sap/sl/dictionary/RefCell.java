// Stand-in for the SAP BusinessObjects SDK: RefCell, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public interface RefCell extends DictionaryExpression {
    String getName();
}
