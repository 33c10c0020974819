// Stand-in for the SAP BusinessObjects SDK: the input forms (input controls) of a document and their filters (see InputFormServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.IInputForm;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.visualization.internal.org.json.JSONArray;
import com.sap.sl.dictionary.DictionaryExpression;
import java.util.List;
import java.util.Map;

public interface IInputFormService {
    IInputForms getInputForms(IContext context, IDocumentInstance doc, String rid);
    IInputForms createEmptyInputForms(IContext context, IDocumentInstance doc, String rid);
    void setInputForms(IContext context, IDocumentInstance doc, String rid, IInputForms forms);
    void setDocProperties(IContext context, IDocumentInstance doc);
    void updateDocProperty(IContext context, IDocumentInstance doc, IInputForms forms);
    void updateInputFormsToResetBeforeSave(IContext context, IDocumentInstance doc);
    void migrateInputFormsObjectIds(IContext context, IDocumentInstance doc, Map<String, String> ids);
    void createFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, String[] values, String[] keys);
    void createMultiFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, String[] values, String[] keys);
    void removeFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form);
    void removeFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, List<Integer> bids);
    JSONArray getCurrentFilterValues(IContext context, IDocumentInstance doc, String rid, DictionaryExpression expression, IInputForm form);
    boolean searchAndRemoveGhostFilters(IContext context, IDocumentInstance doc);
    void clearInputForms(IContext context, IDocumentInstance doc, String rid);
    void clearInputFormsFilters(IRSReportElementContainer element);
    void removeInputFormFilters(IRSReportElementContainer element);
    String getVariableValue(IContext context, IDocumentInstance doc, DictionaryExpression variable);
    boolean isConstantVariable(IContext context, IDocumentInstance doc, DictionaryExpression object);
}
