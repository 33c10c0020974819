// Stand-in for the SAP BusinessObjects SDK: a reference cell of a document's dictionary.
package com.sap.sl.dictionary;

public interface RefCell extends DictionaryExpression {
}
