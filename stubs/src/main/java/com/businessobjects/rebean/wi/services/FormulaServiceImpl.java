// Stand-in for the SAP BusinessObjects SDK: the formula service: parses formula text as far as its syntax and the objects it refers to in [...]; computes nothing.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.FormulaExpressionImpl;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.ServerException;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.DictionaryImpl;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.dictionary.VariableImpl;
import com.sap.sl.workspace.Workspace;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormulaServiceImpl implements IFormulaService {
    public IFormulaExpression createDictionaryExpressionFormula(IRSReportStructure structure, DictionaryExpression expression) {
        return new FormulaExpressionImpl("=" + expression.getFormulaLanguageID(), List.of(expression));
    }

    public String getVariableFormulaText(IContext context, IRSReportStructure structure, Variable variable) { return ((VariableImpl) variable).formula; }

    public boolean isStripped(IContext context, Workspace workspace, DictionaryExpression expression) {
        return expression instanceof DPExpressionImpl && ((DPExpressionImpl) expression).stripped;
    }

    public IFormulaExpression createFormula(IContext context, IDocumentInstance doc, String formula) {
        return new FormulaExpressionImpl(formula, references(((DocumentInstanceImpl) doc).workspace.dictionary, formula));
    }

    /** A text not starting with = is a constant as it is; a formula is a constant when it refers to no object. */
    public IFormulaExpression createConstantFormula(IRSReportStructure structure, String text) {
        return new FormulaExpressionImpl(text, text.startsWith("=") ? references(new DictionaryImpl(), text) : List.of());
    }

    /** The dictionary objects a formula refers to; a ServerException for a syntax error or an object not in the dictionary. */
    public static List<DictionaryExpression> references(DictionaryImpl dictionary, String formula) {
        Parser parser = new Parser(formula);
        parser.expect("=");
        parser.expression();
        if (parser.skip() < formula.length()) {
            throw parser.error();
        }
        List<DictionaryExpression> references = new ArrayList<>();
        for (int at : parser.references) {
            String name = formula.substring(at + 1, formula.indexOf(']', at));
            DictionaryExpression expression = dictionary.getDictionaryExpressionByName(name);
            if (expression == null) {
                throw new ServerException("The object [" + name + "] is not in the dictionary: " + formula, at, name.length() + 2);
            }
            references.add(expression);
        }
        return references;
    }

    /** Operands (numbers, with a decimal point or comma; "strings", [objects], functions of the catalogue with arguments separated by ;, (expressions), -/Not operand) between binary operators. */
    private static final class Parser {
        /**
         * Operators such as Where, In, ForEach and ForAll, which Web Intelligence formulas accept,
         * are not listed, so a formula using them fails here with a syntax error.
         */
        private static final String[] OPERATORS = {"<=", ">=", "<>", "+", "-", "*", "/", "=", "<", ">", "And ", "Or "};
        private final String text;
        /** Where the objects referred to start. */
        private final List<Integer> references = new ArrayList<>();
        private int at;

        Parser(String text) { this.text = text; }

        int skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            return at;
        }

        boolean eat(String token) {
            skip();
            boolean found = text.startsWith(token, at);
            at += found ? token.length() : 0;
            return found;
        }

        void expect(String token) {
            if (!eat(token)) {
                throw error();
            }
        }

        ServerException error() { return new ServerException("Syntax error at " + at + ": " + text, at, text.length() - at); }

        int end(char close) {
            int end = text.indexOf(close, at);
            if (end < 0) {
                throw error();
            }
            return end;
        }

        void expression() {
            do {
                operand();
            } while (Arrays.stream(OPERATORS).anyMatch(this::eat));
        }

        void operand() {
            if (eat("-") || eat("Not ")) {
                operand();
            } else if (eat("(")) {
                expression();
                expect(")");
            } else if (eat("\"")) {
                at = end('"') + 1;
            } else if (eat("[")) {
                references.add(at - 1);
                at = end(']') + 1;
            } else {
                int start = at;
                while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || ".,".indexOf(text.charAt(at)) >= 0)) {
                    at++;
                }
                String word = text.substring(start, at);
                if (word.matches("\\d+([.,]\\d+)?")) {
                    return;
                }
                // Only names in the stub catalogue count, so a valid Web Intelligence function
                // such as RunningSum is a syntax error here.
                if (!AvailableFunctionsServiceImpl.isFunction(word)) {
                    at = start;
                    throw error();
                }
                expect("(");
                if (!eat(")")) {
                    do {
                        expression();
                    } while (eat(";"));
                    expect(")");
                }
            }
        }
    }
}
