// Stand-in for the SAP BusinessObjects SDK: a custom element server the platform declares (see CustomElementServerImpl).
package com.businessobjects.rebean.wi.model.reportspec.customelement;

public interface ICustomElementServer {
    String getName();
    Object getID();
}
