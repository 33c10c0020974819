// Stand-in for the SAP BusinessObjects SDK: IFormulaExpression, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.expression;

public interface IFormulaExpression {

}
