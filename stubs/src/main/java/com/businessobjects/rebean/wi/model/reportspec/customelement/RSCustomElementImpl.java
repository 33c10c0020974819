// Stand-in for the SAP BusinessObjects SDK: a custom element: an extended element of a type its server serves, and that server's id.
package com.businessobjects.rebean.wi.model.reportspec.customelement;

import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;

public class RSCustomElementImpl extends RSXElementImpl implements IRSCustomElement {
    public Object server;
}
