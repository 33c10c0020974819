/*
 * Wraps the reporting engine's function and formula services behind static, stateless calls. It
 * fetches the functions, function categories and operators available for a context, hides the
 * FORCECOL operator, and can return operators and categories sorted by name with the default
 * locale's Collator. Formula text is validated by asking the formula service to build an
 * expression from it. Each method fetches its service on every call, so the methods share no state
 * and can be called in any order. Validation failures are logged and rethrown as a WIException
 * produced by WIExceptionFactory.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.services.IAvailableFunctionsService;
import com.businessobjects.rebean.wi.services.IFormulaService;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.ServerException;
import com.sap.sl.function.FormulaOperator;
import com.sap.sl.function.Function;
import com.sap.sl.function.FunctionCategory;
import com.sap.sl.function.OperatorType;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.text.Collator;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FormulaHelper {

    /**
     * Returns exactly what the available-functions service yields for the context, with no
     * filtering or sorting.
     */
    public static Collection<Function> getAllFunctions(IContext context) {
        IAvailableFunctionsService funcservice = ServiceProvider.getAvailableFunctionsService();
        return funcservice.getAllFunctions(context);
    }

    public static Collection<FunctionCategory> getAllFunctionCategories(IContext context) {
        IAvailableFunctionsService funcservice = ServiceProvider.getAvailableFunctionsService();
        return funcservice.getAllFunctionCategories(context);

    }

    /**
     * Copies the service's operators into a new list, skipping each one whose type is FORCECOL.
     * The result keeps the service's order minus that operator.
     */
    public static Collection<FormulaOperator> getAllOperators(IContext context) {
        IAvailableFunctionsService funcservice = ServiceProvider.getAvailableFunctionsService();
        Collection<FormulaOperator> operators = funcservice.getAllOperators(context);
        List<FormulaOperator> fileteredOps = new LinkedList<FormulaOperator>();
        for (FormulaOperator operator : operators) {

            // Filter out the FORCECOL operator

            if (OperatorType.FORCECOL.equals(operator.getType())) {
                // Each hidden operator is logged at info level, so a missing operator can be
                // traced in the log.
                WILogger.info(FormulaHelper.class, "Operator [" + operator.getName() + "] is not visible.");
            } else {
                fileteredOps.add(operator);
            }
        }
        return fileteredOps;
    }

    /**
     * formula have to be create in order to know if the formula text is valide this method try to do that
     * 
     * @param context
     * @param doc
     * @param formula
     * @return an IFormulaExpression
     * @throws WIException : a warning Exception contain an error that describe the problem of a validate or Expression
     *             item
     */
    public static IFormulaExpression validateFormula(IContext context, IDocumentInstance doc, String formula)
            throws WIException {
        // Validation works by creating the expression: if createFormula succeeds, the text is
        // accepted and the created expression is returned. Only ServerException is caught here, so
        // any other exception reaches the caller unchanged.
        try {

            IFormulaService fservice = ServicesHelper.getFormulaService();
            return fservice.createFormula(context, doc, formula);
        } catch (ServerException e) {
            WILogger.warn(FormulaHelper.class, "validateFormula Error [", e.getMessage(), "]");

            // The server message is logged at warning level first, then converted, so callers see
            // a WIException rather than the ServerException.
            throw WIExceptionFactory.create(e);

        }

    }

    /**
     * Checks the text as a constant formula against a report structure rather than a document.
     * Unlike validateFormula, it catches every Exception, logs it at error level together with the
     * exception, and wraps it in a WIException.
     */
    public static IFormulaExpression validateConstantFormula(String text, IRSReportStructure reportStructure)
            throws WIException {
        try {

            IFormulaService fservice = ServicesHelper.getFormulaService();
            return fservice.createConstantFormula(reportStructure, text);
        } catch (Exception e) {
            WILogger.error(FormulaHelper.class, e, "validateConstantFormula Error");
            throw WIExceptionFactory.create(e);

        }

    }

    /**
     * @param context
     * @return an alphabetized list of Operator
     */
    public static Collection<FormulaOperator> getAllOperatorsSorted(IContext context) {
        // The operators are copied into a fresh LinkedList, and sortOperator reorders that copy in
        // place with set.
        Collection<FormulaOperator> ops = getAllOperators(context);

        List<FormulaOperator> sortedOps = new LinkedList<FormulaOperator>();
        for (FormulaOperator op : ops) {
            sortedOps.add(op);
        }
        sortOperator(sortedOps);

        return sortedOps;
    }

    /**
     * @param context
     * @return an alphabetized list of FunctionCategory
     */
    public static Collection<FunctionCategory> getAllFunctionCategoriesSorted(IContext context) {
        // Copying first means the sort swaps elements only in this new list, never in the
        // collection returned by the service.
        Collection<FunctionCategory> cats = getAllFunctionCategories(context);
        List<FunctionCategory> sortedCats = new LinkedList<FunctionCategory>();
        for (FunctionCategory cat : cats) {
            sortedCats.add(cat);
        }
        sortCategory(sortedCats);
        return sortedCats;
    }

    /**
     * Insertion-style sort. For each position i, the inner loop walks j back from i, compares
     * neighbouring names with the Collator, and swaps them when the left one ranks higher. Equal
     * names never swap, so they keep their order. Example: names C, A, B; at i=1 they become A, C,
     * B; at i=2 C and B swap, giving A, B, C. The inner loop does not stop early, so each pass
     * compares all the way back to index 0.
     */
    private static void sortOperator(List<FormulaOperator> list) {
        // Collator.getInstance uses the default locale, so the order follows that locale's
        // collation rules rather than raw character codes.
        Collator coll = Collator.getInstance();

        for (int i = 0; i < list.size(); i++) {
            for (int j = i; j > 0; j--) {
                String obj1 = list.get(j - 1).getName();
                String obj2 = list.get(j).getName();

                if (coll.compare(obj1, obj2) > 0) {
                    FormulaOperator t = list.get(j);
                    list.set(j, list.get(j - 1));
                    list.set(j - 1, t);
                }
            }
        }
    }

    /**
     * Same sort as sortOperator, applied to category names.
     */
    private static void sortCategory(List<FunctionCategory> list) {
        Collator coll = Collator.getInstance();

        for (int i = 0; i < list.size(); i++) {
            for (int j = i; j > 0; j--) {
                String obj1 = list.get(j - 1).getName();
                String obj2 = list.get(j).getName();
                if (coll.compare(obj1, obj2) > 0) {
                    FunctionCategory t = list.get(j);
                    list.set(j, list.get(j - 1));
                    list.set(j - 1, t);
                }
            }
        }
    }
}
