// Stand-in for the SAP BusinessObjects SDK: ExpressionQualification, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public enum ExpressionQualification {
    ATTRIBUTE, CONSTANT, DIMENSION, HIERARCHY, LEVEL, MEASURE;
}
