/*
 * Groups the literal strings used to write HTML markup: element names, attribute names, and
 * attribute values or text fragments. None of these carry angle brackets, equals signs or quotes,
 * so the code that uses them must add that syntax itself. Several attribute names are not standard
 * HTML and are emitted exactly as spelled.
 */
package com.sap.webi.client.toolkit.rot.output.html;

/**
 * Stores HTML tags
 */
public final class HTMLTags
{
    /**
     * HTML Tags constants
     */
    public static class Elements
    {
        public static final String Html = "html";
        public static final String Head = "head";
        public static final String Script = "script";
        public static final String Style = "style";
        public static final String Body = "body";
        public static final String Table = "table";
        public static final String Col = "col";
        public static final String Tr = "tr";
        public static final String Th = "th";
        public static final String Td = "td";
        public static final String Div = "div";
        public static final String Span = "span";
        /**
         * Img, Map and Area work together for image maps: an img names its map through Usemap, and
         * each area inside the map gives a Shape and Coords.
         */
        public static final String Img = "img";
        public static final String A = "a";
        public static final String Map = "map";
        public static final String Area = "area";
    }

    /**
     * HTML Attributes constants
     */
    public static class Attributes
    {
        /**
         * These first eight names are not standard HTML attributes. They are written as spelled,
         * including the mixed case of IsSection.
         */
        public static final String Bid = "bid";
        public static final String IdRef = "idref";
        public static final String Rh = "rh";
        public static final String Rw = "rw";
        public static final String Cinfo = "cinfo";
        public static final String Rinfo = "rinfo";
        public static final String IsSection = "isSection";
        public static final String Bodrill = "bodrill";
        public static final String Href = "href";
        public static final String Class = "class";
        public static final String Style = "style";
        public static final String Cellpadding = "cellpadding";
        public static final String Cellspacing = "cellspacing";
        public static final String Media = "media";
        public static final String Type = "type";
        public static final String Language = "language";
        public static final String Name = "name";
        public static final String Width = "width";
        public static final String Cols = "cols";
        public static final String Scope = "scope";
        public static final String Colspan = "colspan";
        public static final String Rowspan = "rowspan";
        public static final String Border = "border"; // Border attribute
        public static final String Src = "src";
        public static final String Usemap = "usemap";
        public static final String Shape = "shape";
        public static final String Coords = "coords";
        public static final String Align = "align";
    }

    /**
     * HTML Values constants
     */
    public static class Values
    {
        /**
         * Screen and Print are values for the Media attribute, which lets style rules differ
         * between display and printing.
         */
        public static final String Screen = "screen";
        public static final String Print = "print";
        public static final String TypeJavascript = "text/javascript";
        public static final String LanguageJavascript = "JavaScript1.2";
        /**
         * Col and Row are values for the Scope attribute of a header cell, saying whether the
         * header covers its column or its row.
         */
        public static final String Col = "col";
        public static final String Row = "row";
        /**
         * An entity reference, unlike BreakingSpace, so it must be written into the markup without
         * escaping its ampersand.
         */
        public static final String NonBreakingSpace = "&nbsp;";
        public static final String BreakingSpace = " ";
        /**
         * Lowercase, so a substring test finds it only in a user-agent string compared in the same
         * case.
         */
        public static final String MsieUserAgent = "msie";
        public static final String DrillUpIconUrl = "images/drillUp.gif";
        public static final String Circ = "circ"; // shape of a region like a circle or just point
        public static final String Poly = "poly"; // shape of a region like a polygon
        public static final String Rect = "rect"; // shape of a region like a rectangle
        public static final String Top = "top"; // position of the elements
        public static final String Right = "right"; // position of the elements
        /**
         * In HTML a usemap value refers to a map by this sign followed by the map's name.
         */
        public static final String Sharp = "#";
    }
}
