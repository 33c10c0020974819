// Stand-in for the SAP BusinessObjects SDK: an input form (input control) of a report or document (see InputFormImpl).
package com.businessobjects.rebean.wi.model.inputform;

public interface IInputForm {
    String getID();
    IBindedObject getBindedObject();
    boolean hasGroup();
    String getGroup();
    int getFilterIndex();
}
