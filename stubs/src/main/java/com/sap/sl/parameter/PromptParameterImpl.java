// Stand-in for the SAP BusinessObjects SDK: a prompt on an object of a data provider: its list of values is the object's values; also its own answer and list information.
package com.sap.sl.parameter;

import com.sap.sl.lov.LovInfoImpl;
import com.sap.sl.lov.LovProperties;
import com.sap.sl.lov.impl.LovProviderImpl;
import java.io.Serializable;

public class PromptParameterImpl implements PromptParameter, AnswerInformation, AnswerLovInformation, Serializable {
    private final String identifier;
    /** The object and data provider of the prompt's list of values. */
    public final LovInfoImpl lov;
    public boolean optional, variable;
    public Answer defaultAnswer;

    public PromptParameterImpl(String identifier, LovInfoImpl lov) { this.identifier = identifier; this.lov = lov; }

    public String getIdentifier() { return identifier; }
    public String getDpId() { return lov.dataProvider().getID(); }
    public AnswerInformation getAnswerInformation() { return this; }
    public boolean isOptional() { return optional; }
    public boolean isVariable() { return variable; }

    /** The stand-in runs no query, so no prompt was answered before. */
    public Answer getPreviousAnswer() { return null; }
    public Answer getDefaultAnswer() { return defaultAnswer; }
    public boolean isConstrainedToListOfValues() { return true; }
    public AnswerType getAnswerType() { return AnswerType.VALUE; }
    public boolean isMultipleEntries() { return true; }
    public DataType getDataType() { return lov.object().getType() == com.sap.sl.datasource.DataType.NUMERIC ? DataType.NUMERIC : DataType.TEXT; }
    public boolean isWithListOfValues() { return !new LovProviderImpl(lov).members(null).isEmpty(); }
    public AnswerLovInformation getLovInformation() { return this; }
    public LovProperties getLovProperties() { return new LovProviderImpl(lov); }
}
