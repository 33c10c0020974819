// Stand-in for the SAP BusinessObjects SDK: ExpressionQualification (declaration only).
package com.sap.sl.dictionary;

public enum ExpressionQualification {
    ATTRIBUTE, CONSTANT, DIMENSION, HIERARCHY, LEVEL, MEASURE;
}
