/*
 * Holds the fixed element names, attribute names and attribute values of an XML markup as string
 * constants, grouped into nested static classes so a caller writes XMLTags.Elements.Table or
 * XMLTags.Drill.Attributes.Caption. Drill names sit in their own Drill class, which has the same
 * Elements, Attributes and Values split as the general groups, and several of its strings repeat
 * general ones. Nothing runs here: there is no state, no method and no required call order, only
 * values read elsewhere in the program.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

/**
 * the helper class containing the XML tag definition
 *
 */
public final class XMLTags
{
    /**
     * Unlike the other constants in this class, this is null rather than a string literal, so it
     * is not a compile-time constant. Java reads it at run time instead of copying it into the
     * calling class, and any code that uses it as a namespace receives null.
     */
    public static final String Namespace       = null;

    /**
     * Element names, matched by exact string. Each value is a String literal in a static final
     * field, so the compiler copies it into every class that reads it; after changing a value, all
     * users must be recompiled or they keep the old text. Separators are mixed, as in
     * "page_element" against "block-infos", so each name must be copied exactly.
     */
    public static class Elements
    {
        public static final String Document         = "document";
        public static final String Report           = "report";
        public static final String Media            = "media";
        public static final String Property         = "property";
        public static final String Page             = "page";
        public static final String PageElement      = "page_element";
        public static final String Bag              = "bag";
        public static final String Styledict        = "styledict";
        public static final String Style            = "style";
        public static final String Font             = "font";
        public static final String Border           = "border";
        public static final String Background       = "background";
        public static final String Hlinkcolor       = "hlinkcolor";
        public static final String Valign           = "valign";
        public static final String Halign           = "halign";
        public static final String Table            = "table";
        public static final String Col              = "col";
        public static final String Tr               = "tr";
        public static final String Td               = "td";
        public static final String Cell             = "cell";
        public static final String Ct               = "ct";
        public static final String Graph            = "graph";
        public static final String Blob             = "blob";
        public static final String Map              = "map";
        public static final String Area             = "area";
        /**
         * Same text, "block-infos", as Drill.Elements.BlockInfos, so either constant matches the
         * same element name; editing one leaves the other unchanged.
         */
        public static final String BlockInfos       = "block-infos";
        public static final String AlerterInfo      = "alerter-info";
        public static final String XElement         = "xelement";
        public static final String Object           = "object";
        public static final String MapSet           = "mapset";
        public static final String RBand            = "rband";
        public static final String CBand            = "cband";
        public static final String RCtx             = "rctx";
        public static final String CCtx             = "cctx";
        /**
         * Same text, "pval", as Drill.Elements.PVal; the two constants are independent fields.
         */
        public static final String PVal             = "pval"; 
    }

    /**
     * Names used for drill markup, kept apart from the general groups even where the strings
     * overlap; for example, Drill.Attributes.Cid and Attributes.Cid are both "cid".
     */
    public static class Drill
    {
        public static class Elements
        {
            public static final String PageDrill   = "rep_drill";
            public static final String DrillDesc   = "drill_desc";
            public static final String DrillInfo   = "drillinfo";
            public static final String DrillStruct = "drillstruct";

            /**
             * Some Java names here differ from their text: FromObject is written as "from", and
             * DrillDimension is the plural "dimensions".
             */
            public static final String FromObject  = "from";
            public static final String DrillPath   = "drillpath";
            public static final String DrillDimension = "dimensions";
            public static final String BlockInfos  = "block-infos";

            public static final String PVal       = "pval";
        }
        public static class Attributes
        {
            /**
             * Cid ("cid") equals Attributes.Cid, ObjectKey ("key") equals Attributes.Key, and
             * DrillType ("type") equals Attributes.Type, so each pair compares equal as strings.
             */
            public static final String Cid             = "cid";
            public static final String DescId          = "descid";
            public static final String ParentBid       = "parent_bid";
            public static final String InfoIdRefs      = "infoidrefs";
            public static final String DrillType       = "type";
            public static final String ObjectKey       = "key";
            public static final String Caption         = "caption";
            public static final String InScopeFlag     = "inscope";
            public static final String UpArrow         = "drill_up_arrow";
            public static final String CellValues      = "cell_values";
            public static final String DPName          = "dpname";
        }
        /**
         * Two spellings of a yes/no choice live here: In and Out are "true" and "false", while Yes
         * and No are "yes" and "no". Testing an attribute that holds "true" against Yes fails, so
         * each comparison must use the pair its attribute is written with. In also has the same
         * text as Values.True.
         */
        public static class Values
        {
            public static final String Down         = "down";
            public static final String Up           = "up";
            public static final String By           = "by";
            public static final String In           = "true";
            public static final String Out          = "false";
            public static final String Yes          = "yes";
            public static final String No           = "no";
            public static final String DrillContext = "drill_context";
        }
    }

    /**
     * Attribute names shared by the general elements. Many are only one to three letters, such as
     * Rh ("rh") or Rw ("rw"), so the Java field name is the only longer label a reader gets.
     */
    public static class Attributes
    {
        public static final String Dir       = "dir";
        public static final String Bid       = "bid";
        public static final String Ref       = "ref";
        public static final String Rh        = "rh";
        public static final String Rw        = "rw";
        public static final String Cinfo     = "cinfo";
        public static final String Rinfo     = "rinfo";
        public static final String VOverFlow = "voverflow";
        public static final String HOverFlow = "hoverflow";
        public static final String Index     = "index";
        public static final String Num       = "num";
        public static final String Px        = "px";
        public static final String Py        = "py";
        public static final String Lastpx    = "lastpx";
        public static final String Lastpy    = "lastpy";
        public static final String Format    = "format";
        public static final String LastPage  = "lastpage";
        public static final String Rid       = "rid";
        public static final String Name      = "name";
        public static final String Sid       = "sid";
        public static final String Parent    = "parent";
        public static final String Italic    = "italic";
        public static final String Bold      = "bold";
        public static final String Size      = "size";
        public static final String Rgb       = "rgb";
        public static final String Face      = "face";
        public static final String Strike    = "strike";
        public static final String Underline = "underline";
        public static final String State     = "state";
        public static final String Value     = "value";
        public static final String Thick     = "thick";
        public static final String Side      = "side";
        public static final String Url       = "url";
        public static final String Type      = "type";
        public static final String Style     = "style";
        public static final String Pscale    = "pscale";
        /**
         * Position and size use single letters: Top is "y", Left is "x", Height is "h" and Width
         * is "w". The clip versions put a "c" in front, so TopClip is "cy"; a clipped box can
         * therefore carry x, y, w, h plus cx, cy, cw, ch.
         */
        public static final String Top       = "y";
        public static final String Left      = "x";
        public static final String Height    = "h";
        public static final String Width     = "w";
        public static final String TopClip   = "cy";
        public static final String LeftClip  = "cx";
        public static final String HeightClip= "ch";
        public static final String WidthClip = "cw";
        public static final String Padding   = "pad";
        public static final String MId       = "mid";
        public static final String MPId      = "mpid";
        public static final String MSign     = "msign";
        public static final String MRow      = "mrow";
        public static final String MIndent   = "mindent";
        public static final String Class     = "class";
        public static final String NbCol     = "nbcol";
        public static final String NbRow     = "nbrow";
        public static final String Spacing   = "spacing";
        public static final String VType     = "vtype";
        public static final String HType     = "htype";
        public static final String ColSpan   = "colspan";
        public static final String RowSpan   = "rowspan";
        public static final String What      = "what";
        /**
         * BorderThickness is the short "bt", while Thick above is the full word "thick"; they are
         * two different attribute names.
         */
        public static final String BorderThickness  = "bt";
        /**
         * These use underscores ("pixel_width", "pixel_height") and are distinct from Width ("w")
         * and Height ("h"), so a lookup by one name does not find the other.
         */
        public static final String PixelWidth  = "pixel_width";
        public static final String PixelHeight = "pixel_height";
        public static final String Key       = "key";
        public static final String Shape     = "shape";
        public static final String Coords    = "coords";
        public static final String AlerterId = "alerter-id";
        public static final String ItemId    = "item-id";
        public static final String PluginName = "plugin_name";
        public static final String PluginVersion = "plugin_version";
        public static final String BlobKey   = "blobkey"; 
        public static final String UseMap    = "usempap";

        // XElement tags
        public static final String Id              = "id";
        /**
         * Begin is "bg", End is "ed", Length is "len" and occurence is "occ", while fold and
         * foldable keep the full words.
         */
        public static final String Begin           = "bg";
        public static final String End             = "ed";
        public static final String Length          = "len";
        public static final String fold            = "fold";
        public static final String foldable        = "foldable";
        public static final String occurence       = "occ";
        
        // for Report Block
        public static final String HeaderdNumber = "hd";
        /**
         * Header and footer names follow one scheme: a two-letter stem ("hd" or "ft") alone for
         * the number, then with "h" or "w" appended for height and width, giving "hdh" and "ftw".
         */
        public static final String HeaderdHeight = "hdh";
        public static final String HeaderdWidth  = "hdw";
        public static final String FooterNumber = "ft";
        public static final String FooterHeight = "fth";
        public static final String FooterWidth  = "ftw";

        //for command data quantity
        public static final String DataPath  = "datapath";
        /**
         * Same "cid" text as Drill.Attributes.Cid.
         */
        public static final String Cid       = "cid";
        
        //for table cell position
        public static final String RowIndex  = "r";
        /**
         * ColIndex is the single letter "c", which differs as a whole string from the clip names
         * "cx", "cy", "cw" and "ch".
         */
        public static final String ColIndex  = "c";
        
        //for shared object repository
        public static final String comIds = "comIds";
    }

    /**
     * Attribute values rather than names. True is "true", the same text as Drill.Values.In, and
     * Rtl and Ltr are the lower-case strings "rtl" and "ltr".
     */
    public static class Values
    {
        public static final String Rtl                      = "rtl";
        public static final String Ltr                      = "ltr";
        public static final String True                     = "true";
        public static final String All                      = "all";
        public static final String Plain                    = "plain";
        public static final String None                     = "none";
        public static final String Visited                  = "visited";
        public static final String Link                     = "link";
        public static final String Active                   = "active";
        public static final String Hover                    = "hover";
        public static final String Box                      = "box";
        public static final String Default                  = "default";
        /**
         * Tile, Htile and Vtile differ only in a leading "h" or "v", so an exact comparison tells
         * the three apart.
         */
        public static final String Tile                     = "tile";
        public static final String Htile                    = "htile";
        public static final String Vtile                    = "vtile";
        public static final String Stretch                  = "stretch";
        /**
         * The text is "middle", not "center", so a check for a centred value must compare against
         * "middle".
         */
        public static final String BackgroundValignCenter   = "middle";
        /**
         * Htable, Vtable and Xtable differ only in their first letter.
         */
        public static final String Htable                   = "htable";
        public static final String Vtable                   = "vtable";
        public static final String Xtable                   = "xtable";
        /**
         * Section, Form, Header, Body and Footer are plain lower-case words; Header and Footer
         * share no text with the "hd" and "ft" attribute stems.
         */
        public static final String Section                  = "section";
        public static final String Form                     = "form";
        public static final String Header                   = "header";
        public static final String Body                     = "body";
        public static final String Footer                   = "footer";
        public static final String UrlPic                   = "urlpic";
        public static final String WebLink                  = "weblink";
        public static final String Html                     = "html";
        /**
         * "circle", "poly" and "rect" are the same words HTML image maps use for the shape
         * attribute, and the Attributes group has Shape and Coords names beside them.
         */
        public static final String Circle                   = "circle";
        public static final String Poly                     = "poly";
        public static final String Rect                     = "rect";
        /**
         * TrackChange uses a hyphen, "track-change", unlike underscore values such as
         * Drill.Values.DrillContext ("drill_context").
         */
        public static final String TrackChange              = "track-change";

        public static final String BoimgProtocol = "boimg://";
    }
}
