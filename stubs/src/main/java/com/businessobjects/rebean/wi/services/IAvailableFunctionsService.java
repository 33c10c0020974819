// Stand-in for the SAP BusinessObjects SDK: the catalogue of the formula language (see AvailableFunctionsServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.function.FormulaOperator;
import com.sap.sl.function.Function;
import com.sap.sl.function.FunctionCategory;
import java.util.Collection;

public interface IAvailableFunctionsService {
    Collection<Function> getAllFunctions(IContext context);
    Collection<FunctionCategory> getAllFunctionCategories(IContext context);
    Collection<FormulaOperator> getAllOperators(IContext context);
}
