// Stand-in for the SAP BusinessObjects SDK: the dictionary of a workspace (see DictionaryImpl).
package com.sap.sl.dictionary;

import java.util.*;

public interface Dictionary {
    boolean checkCompatibleObjects(List<DictionaryExpression> a0);
    DictionaryExpression getDictionaryExpressionByID(String a0);
    Map<String,List<DPExpression>> getExpressions();
    List<Link> getLinks();
    List<RefCell> getRefCells();
    Variable getVariableByName(String a0);
    List<Variable> getVariables();
}
