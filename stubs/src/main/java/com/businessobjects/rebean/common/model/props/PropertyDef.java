// Stand-in for the SAP BusinessObjects SDK: the definition of a property: its id, a path such as "Palette/color-palette".
package com.businessobjects.rebean.common.model.props;

public record PropertyDef(String getID) {
}
