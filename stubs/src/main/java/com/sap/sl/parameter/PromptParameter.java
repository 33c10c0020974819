// Stand-in for the SAP BusinessObjects SDK: PromptParameter, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.parameter;

public interface PromptParameter extends Parameter {
    boolean isVariable();
}
