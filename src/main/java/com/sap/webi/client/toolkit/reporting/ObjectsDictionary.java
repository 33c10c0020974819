/*
 * Holds three separate DPExpression lists named dimensions, details and measures, each created
 * empty in the constructor. The getters return the live lists, so callers fill them directly. With
 * no setters, none of them is ever null.
 */
package com.sap.webi.client.toolkit.reporting;

import com.sap.sl.dictionary.DPExpression;

import java.util.ArrayList;
import java.util.List;

public class ObjectsDictionary {

    private List<DPExpression> dimensions;
    private List<DPExpression> details;
    private List<DPExpression> measures;

    public ObjectsDictionary() {
        this.dimensions = new ArrayList<DPExpression>();
        this.details = new ArrayList<DPExpression>();
        this.measures = new ArrayList<DPExpression>();
    }

    public List<DPExpression> getDimensions() {
        return this.dimensions;
    }

    public List<DPExpression> getDetails() {
        return this.details;
    }

    public List<DPExpression> getMeasures() {
        return this.measures;
    }
}
