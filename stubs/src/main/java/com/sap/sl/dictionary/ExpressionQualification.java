// Stand-in for the SAP BusinessObjects SDK: the qualification of a dictionary object.
package com.sap.sl.dictionary;

public enum ExpressionQualification {
    ATTRIBUTE, CONSTANT, DIMENSION, HIERARCHY, LEVEL, MEASURE;
}
