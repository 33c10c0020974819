// Stand-in for the SAP BusinessObjects SDK: a colour palette, the value of a palette property (see ColorPaletteImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IColorPalette {
    String getID();
}
