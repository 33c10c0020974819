// Stand-in for the SAP BusinessObjects SDK: Answer, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.parameter;

public interface Answer {

}
