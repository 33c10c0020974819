// Stand-in for the SAP BusinessObjects SDK: RefCell (declaration only).
package com.sap.sl.dictionary;

public interface RefCell extends DictionaryExpression {
    String getName();
}
