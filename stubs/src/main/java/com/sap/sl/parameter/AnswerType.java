// Stand-in for the SAP BusinessObjects SDK: how a prompt is answered: values or an interval.
package com.sap.sl.parameter;

public enum AnswerType {
    VALUE, INTERVAL
}
