// Stand-in for the SAP BusinessObjects SDK: a custom element of a report, drawn by a custom element server (see RSCustomElementImpl).
package com.businessobjects.rebean.wi.model.reportspec.customelement;

import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;

public interface IRSCustomElement extends IRSXElement {
}
