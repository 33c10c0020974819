// Stand-in for the SAP BusinessObjects SDK: an input form: its id, bound object, group and place in its group's filter path, and the BIDs of the elements it filters (none: its report, or every report).
package com.businessobjects.rebean.wi.model.inputform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InputFormImpl implements IInputForm, Serializable {
    public final String id;
    public String objectID;
    public String group;
    public int filterIndex = -1;
    public final List<Integer> bids = new ArrayList<>();

    public InputFormImpl(String id, String objectID) {
        this.id = id;
        this.objectID = objectID;
    }

    public String getID() { return id; }
    public IBindedObject getBindedObject() { return () -> objectID; }
    public boolean hasGroup() { return group != null; }
    public String getGroup() { return group; }
    public int getFilterIndex() { return filterIndex; }
}
