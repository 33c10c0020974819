// Stand-in for the SAP BusinessObjects SDK: the dictionary object an input form is bound to.
package com.businessobjects.rebean.wi.model.inputform;

public interface IBindedObject {
    String getID();
}
