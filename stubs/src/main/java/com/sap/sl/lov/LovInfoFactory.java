// Stand-in for the SAP BusinessObjects SDK: the list of values of a data source object of a data provider, and the drill lists of an object, a link or a variable.
package com.sap.sl.lov;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.BusinessObject;
import com.sap.sl.dictionary.DPExpression;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.Variable;
import java.util.List;

public class LovInfoFactory {
    public static final LovInfoFactory INSTANCE = new LovInfoFactory();

    public LovInfo build(DataProvider dataProvider, BusinessObject object) { return new LovInfoImpl(dataProvider, (DPExpressionImpl) object); }

    /** A drill list is of no one data provider: an object's values; a link's, those of the objects it links; a variable's, none (the stand-in computes no variable). */
    public LovInfo buildDrill(DPExpression object, String reportID) { return new LovInfoImpl(null, (DPExpressionImpl) object); }
    public LovInfo buildDrill(Link link, String reportID) { return drill(link, link.getLinkedExpressions().stream().flatMap(e -> ((DPExpressionImpl) e).values.stream()).toList()); }
    public LovInfo buildDrill(Variable variable, String reportID) { return drill(variable, List.of()); }

    /** The list of these values under the expression's id, name and type. */
    private static LovInfo drill(DictionaryExpression expression, List<String> values) {
        DPExpressionImpl column = new DPExpressionImpl().set(expression.getID(), expression.getName(), expression.getQualification(), expression.getType());
        column.values.addAll(values);
        return new LovInfoImpl(null, column);
    }
}
