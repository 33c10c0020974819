// Stand-in for the SAP BusinessObjects SDK: the input forms of a report or document, in order.
package com.businessobjects.rebean.wi.model.inputform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InputFormsImpl implements IInputForms, Serializable {
    public final List<IInputForm> forms = new ArrayList<>();

    public Iterator<IInputForm> iterator() { return forms.iterator(); }

    public IInputForm getItemByID(String id) {
        return forms.stream().filter(f -> f.getID().equals(id)).findFirst().orElse(null);
    }
}
