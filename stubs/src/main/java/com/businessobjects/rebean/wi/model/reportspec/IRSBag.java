// Stand-in for the SAP BusinessObjects SDK: the bag of a section.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSBag extends IRSAbstractBag {
}
