// Stand-in for the SAP BusinessObjects SDK: a colour palette known by its name (its colours are a property below it).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public record ColorPaletteImpl(String getID) implements IColorPalette {
}
