// Stand-in for the SAP BusinessObjects SDK: objects are compatible as the document's dictionary checks them (within a data provider or through links); an object with a block: with the objects of its cells.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import java.util.ArrayList;
import java.util.List;

public class CompatibleObjectsHelperImpl implements ICompatibleObjectsHelper {
    public boolean isCompatible(IContext context, IDocumentInstance doc, DictionaryExpression expression, IRSDynamicBlock block, IFormulaExpression ignore) {
        List<DictionaryExpression> objects = new ArrayList<>(List.of(expression));
        block.getChildren().forEach(c -> {
            IFormulaExpression formula = ((IRSCell) c).getCellContent().getExpression();
            if (formula != ignore && formula.getSingleExpression() != null) {
                objects.add(formula.getSingleExpression());
            }
        });
        return isCompatibleExpressions(context, doc, objects);
    }

    public boolean isCompatibleExpressions(IContext context, IDocumentInstance doc, List<DictionaryExpression> expressions) {
        return ((DocumentInstanceImpl) doc).workspace.dictionary.checkCompatibleObjects(expressions);
    }
}
