// Stand-in for the SAP BusinessObjects SDK: IColorPaletteService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IColorPaletteService {

}
