// Stand-in for the SAP BusinessObjects SDK: DictionaryExpressionImpl (declaration only).
package com.sap.sl.dictionary.impl;

public interface DictionaryExpressionImpl {
    void setDescription(String a0);
}
