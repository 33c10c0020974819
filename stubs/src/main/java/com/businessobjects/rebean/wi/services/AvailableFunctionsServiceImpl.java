// Stand-in for the SAP BusinessObjects SDK: the catalogue of the formula language: functions by category, operators.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.function.FormulaOperator;
import com.sap.sl.function.FormulaOperatorImpl;
import com.sap.sl.function.Function;
import com.sap.sl.function.FunctionCategory;
import com.sap.sl.function.FunctionCategoryImpl;
import com.sap.sl.function.FunctionImpl;
import com.sap.sl.function.OperatorType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class AvailableFunctionsServiceImpl implements IAvailableFunctionsService {
    /** The functions of the formula language by category (the formula service knows no other), the operators by type. */
    private static final Map<String, String> FUNCTIONS = Map.of("Aggregate", "Average Count Max Min Sum", "Character", "Concatenation Length Lower Upper",
            "Date and Time", "CurrentDate Month Year", "Logical", "IsNull", "Misc", "If", "Numeric", "Abs Round");
    private static final Map<OperatorType, String> OPERATORS = Map.of(OperatorType.ARITHMETIC, "+ - * /", OperatorType.COMPARISON, "= <> < > <= >=",
            OperatorType.LOGICAL, "And Or Not", OperatorType.FORCECOL, "ForceCol");

    static boolean isFunction(String name) { return FUNCTIONS.values().stream().anyMatch(names -> List.of(names.split(" ")).contains(name)); }

    /**
     * The table gives a few functions per category, while the Web Intelligence catalogue also has
     * many more, such as RunningSum or Rank.
     */
    public Collection<Function> getAllFunctions(IContext context) {
        List<Function> functions = new ArrayList<>();
        FUNCTIONS.forEach((category, names) -> Stream.of(names.split(" ")).forEach(name -> functions.add(new FunctionImpl(name, new FunctionCategoryImpl(category)))));
        return functions;
    }

    public Collection<FunctionCategory> getAllFunctionCategories(IContext context) {
        return FUNCTIONS.keySet().stream().map(name -> (FunctionCategory) new FunctionCategoryImpl(name)).toList();
    }

    /**
     * Web Intelligence operators such as Where, In and ForEach are missing here.
     */
    public Collection<FormulaOperator> getAllOperators(IContext context) {
        List<FormulaOperator> operators = new ArrayList<>();
        OPERATORS.forEach((type, names) -> Stream.of(names.split(" ")).forEach(name -> operators.add(new FormulaOperatorImpl(name, type))));
        return operators;
    }
}
