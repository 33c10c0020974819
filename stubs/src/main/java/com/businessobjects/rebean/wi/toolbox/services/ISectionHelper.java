// Stand-in for the SAP BusinessObjects SDK: ISectionHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface ISectionHelper {

}
