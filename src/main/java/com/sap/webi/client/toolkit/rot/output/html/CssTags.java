/*
 * Holds string constants for assembling CSS text. Attributes gives property names that already end
 * in a colon. Values gives keywords, pseudo-class names, and a few ready-made declarations and
 * rules built from both. Because callers join the constants by concatenation, each constant
 * carries its own punctuation, and a caller adds values and semicolons wherever a constant lacks
 * them.
 */
package com.sap.webi.client.toolkit.rot.output.html;

public final class CssTags
{
    /**
     * CSS Attributes constants
     */
    public static class Attributes
    {
        public static final String TextDecoration = "text-decoration:";
        /**
         * Ends in a colon, so appending a Values entry such as Hover gives "a:hover".
         */
        public static final String Anchor = "a:";
        public static final String VerticalAlign = "vertical-align:";
        public static final String TextAlign = "text-align:";
        public static final String BackgroundColor = "background-color:";
        public static final String BackgroundImage = "background-image:";
        public static final String BackgroundRepeat = "background-repeat:";
        public static final String BackgroundPosition = "background-position:";
        public static final String Color = "color:";
        public static final String Font = "font:";
        /**
         * Unlike its neighbours this has no colon, and BorderMinus ends in a hyphen, so the caller
         * must append a colon or a side name to form a property.
         */
        public static final String Borders = "border";
        public static final String BorderMinus = "border-";
        public static final String Top = "top:";
        public static final String Left = "left:";
        public static final String Height = "height:";
        public static final String Width = "width:";
        public static final String Padding = "padding:";
    };
    
    /**
     * CSS Values constants
     */
    public static class Values
    {
        public static final String Normal = "normal";
        public static final String Bold = "bold";
        public static final String Italic = "italic";
        public static final String None = "none";
        public static final String Underline = "underline";
        public static final String LineThrough = "line-through";
        
     // a:link,a:visited,a:active,a:hover
        public static final String Link = "link";
        public static final String Visited = "visited";
        public static final String Active = "active";
        public static final String Hover = "hover";
        
        public static final String NoRepeat = "no-repeat";
        public static final String Repeat = "repeat";
        public static final String RepeatX = "repeat-x";
        public static final String RepeatY = "repeat-y";
        /**
         * Only the opening of a CSS function, so the caller appends the closing parenthesis, as
         * the two rules at the end of this class do.
         */
        public static final String Url = "url(";
        
        public static final String BackGroundAlignCenter = "center";
        public static final String BackGroundAlignTop = "top";
        public static final String BackGroundAlignBottom = "bottom";
        public static final String BackGroundAlignLeft = "left";
        public static final String BackGroundAlignRight = "right";
        
        /**
         * Refers by qualified name to PixelUnit, which is declared further down. Every part is a
         * compile-time constant, so this is "left:0px;", a complete declaration with its
         * semicolon.
         */
        public static final String LeftZeroPx = Attributes.Left + "0" + Values.PixelUnit;
        public static final String TopZeroPx = Attributes.Top + "0" + Values.PixelUnit;
        public static final String TextAlignLeft = Attributes.TextAlign + "left;";
        public static final String TextDecorationUnderline = Attributes.TextDecoration + Underline + ";";
        public static final String PositionAbsolute = "position:absolute;";
        public static final String PositionRelative = "position:relative;";
        /**
         * Includes the closing semicolon, so appending it ends a declaration. Px is the bare unit
         * for text that continues after the number.
         */
        public static final String PixelUnit = "px;";
        public static final String Px = "px";
        
        public static final String Up = "up";
        public static final String Down = "down";
        public static final String By = "by";
        /**
         * Expands to "td{background-image:url(none);}", which is a whole rule for a selector
         * rather than a single declaration.
         */
        public static final String TdNoBackgroundImage = "td{background-image:" + Url + None + ");}";
        public static final String ThNoBackgroundImage = "th{background-image:" + Url + None + ");}";
    };

}
