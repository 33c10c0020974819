// Stand-in for the SAP BusinessObjects SDK: IMarkerPaletteService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IMarkerPaletteService {

}
