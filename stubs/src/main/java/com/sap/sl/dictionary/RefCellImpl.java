// Stand-in for the SAP BusinessObjects SDK: a reference cell of a document's dictionary.
package com.sap.sl.dictionary;

import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;

public class RefCellImpl extends DictionaryExpressionImpl implements RefCell {
}
