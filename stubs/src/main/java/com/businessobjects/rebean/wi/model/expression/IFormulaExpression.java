// Stand-in for the SAP BusinessObjects SDK: IFormulaExpression (declaration only).
package com.businessobjects.rebean.wi.model.expression;

public interface IFormulaExpression {

}
