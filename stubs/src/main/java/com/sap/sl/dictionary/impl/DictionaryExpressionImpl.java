// Stand-in for the SAP BusinessObjects SDK: DictionaryExpressionImpl, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary.impl;

public interface DictionaryExpressionImpl {
    void setDescription(String a0);
}
