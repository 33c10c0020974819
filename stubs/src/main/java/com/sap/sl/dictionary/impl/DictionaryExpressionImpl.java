// Stand-in for the SAP BusinessObjects SDK: the base of every dictionary object: id, name, qualification, data type, description, attributes.
package com.sap.sl.dictionary.impl;

import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.AttributeExpression;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.GeoQualification;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DictionaryExpressionImpl implements DictionaryExpression, Serializable {
    public String id, name, description;
    public ExpressionQualification qualification;
    public DataType type;
    public GeoQualification geo = GeoQualification.GEO_NONE;
    public final List<AttributeExpression> attributes = new ArrayList<>();

    /** Sets what every object has; gives the object back. */
    @SuppressWarnings("unchecked")
    public <T extends DictionaryExpressionImpl> T set(String id, String name, ExpressionQualification qualification, DataType type) {
        this.id = id;
        this.name = name;
        this.qualification = qualification;
        this.type = type;
        return (T) this;
    }

    public String getID() { return id; }
    public String getName() { return name; }
    public ExpressionQualification getQualification() { return qualification; }
    public DataType getType() { return type; }
    public List<AttributeExpression> getAttributes() { return attributes; }
    public boolean isGeo() { return geo != GeoQualification.GEO_NONE; }
    public String getFormulaLanguageID() { return "[" + name + "]"; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
