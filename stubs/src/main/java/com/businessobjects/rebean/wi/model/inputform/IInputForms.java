// Stand-in for the SAP BusinessObjects SDK: the input forms of a report or document (see InputFormsImpl).
package com.businessobjects.rebean.wi.model.inputform;

import java.util.Iterator;

public interface IInputForms {
    Iterator<IInputForm> iterator();
    IInputForm getItemByID(String id);
}
