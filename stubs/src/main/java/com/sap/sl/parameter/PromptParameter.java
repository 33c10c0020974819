// Stand-in for the SAP BusinessObjects SDK: a prompt on an object of a data provider (see PromptParameterImpl).
package com.sap.sl.parameter;

public interface PromptParameter extends Parameter {
    boolean isVariable();
}
