// Stand-in for the SAP BusinessObjects SDK: PromptParameter (declaration only).
package com.sap.sl.parameter;

public interface PromptParameter extends Parameter {
    boolean isVariable();
}
