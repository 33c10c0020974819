// Stand-in for the SAP BusinessObjects SDK: IColorPaletteService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

public interface IColorPaletteService {

}
