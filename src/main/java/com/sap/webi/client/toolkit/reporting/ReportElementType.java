package com.sap.webi.client.toolkit.reporting;

public enum ReportElementType {
    PAGEZONE, // PageZone in the Web Page body
    PAGEBODY, // PageZone test in the body section
    PAGEHEADER,
    PAGEFOOTER,
    CELL, // a freeCell
    FREECELL, // a freeCell
    TABLECELL, // a Table cell
    TABLE, // Any type of Table
    XTABLE,
    HTABLE,
    VTABLE,
    FORM, // any type of form element (like a text)
    VISUALIZATION, // a visualization
    CUSTOM_ELEMENT,
    SECTION,
    SECTIONCELL,
    BLOCK, // an element of the body section
    UNKNOWN
}
