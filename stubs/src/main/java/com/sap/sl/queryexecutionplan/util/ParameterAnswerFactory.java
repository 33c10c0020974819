// Stand-in for the SAP BusinessObjects SDK: answer values and single answers made from fields, dates and texts.
package com.sap.sl.queryexecutionplan.util;

import com.sap.sl.common.Field;
import com.sap.sl.common.FieldImpl;
import com.sap.sl.common.FieldType;
import com.sap.sl.parameter.AnswerValue;
import com.sap.sl.parameter.FlatValueImpl;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.SingleValueAnswer;
import com.sap.sl.parameter.SingleValueAnswerImpl;
import java.util.Date;

public class ParameterAnswerFactory {
    public static AnswerValue createFlatValue(Field caption, Field key) { return new FlatValueImpl(caption, key); }

    public static SingleValueAnswer createSingleAnswer(Parameter parameter, Date date) {
        return new SingleValueAnswerImpl(parameter, new FlatValueImpl(new FieldImpl(FieldType.DATE, date), null));
    }

    public static SingleValueAnswer createSingleAnswer(Parameter parameter, String key, String caption) {
        return new SingleValueAnswerImpl(parameter, new FlatValueImpl(new FieldImpl(FieldType.STRING, caption), new FieldImpl(FieldType.STRING, key)));
    }
}
