package com.sap.webi.client.toolkit.rot.output.html;

import com.businessobjects.rebean.internal.util.Strings;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.rot.rotranslator.CellContentElement;
import com.sap.webi.client.toolkit.rot.rotranslator.XMLHelper;

/**
 * Helpers producing CSS and script fragments for the HTML output.
 */
public final class HtmlHelper
{
   /**
    * Return the positionning of a pixel object based on x and y coordinate and size
    * @param clipping the array of clipping values
    * @param position the array of position values of the pixel object
    * @param isAbsolute tell if the position is absolute or relative. Cf CSS position attribute
    * @param useBorderThickness tells if the border thickness should be considered in computations
    * @param applyClipping indicates if position or clipping informations should be considered (clipping prevails when true)
    * @param borderThickness contains the border thickness of the pxel object
    * @return a string containing CSS position attributes of a PixelObjectProxy
    **/
   public static String cssPosition(
      String[] clipping, 
      String[] position, 
      boolean isAbsolute, 
      boolean useBorderThickness,
      boolean applyClipping,
      String borderThickness)
   {
      StringBuffer cssPosition = new StringBuffer();
      int[] bordersThickness = new int[]{0,0,0,0};
      String clip;
      if (isAbsolute)
         cssPosition.append("position:absolute;");

      if (useBorderThickness)
         bordersThickness = ParseBorderAttributes(borderThickness);

      // When clipping applies, the clip offsets replace the position and are written negated, e.g.
      // left clip 12 gives "left:-12px;", shifting the content under its clip box.
      if (applyClipping)
         clip = clipping[XMLHelper.LeftClip];
      else
         clip = position[XMLHelper.Left];
      // A missing left or top defaults to 0px, while a missing width or height leaves the
      // declaration out.
      if(null != clip)
      {
         cssPosition.append("left:");
         if (applyClipping)
            cssPosition.append('-');
         cssPosition.append(clip);
         cssPosition.append("px;");
      }
      else
         cssPosition.append("left:0px;");

      if (applyClipping)
         clip = clipping[XMLHelper.TopClip];
      else
         clip = position[XMLHelper.Top];
      if(null != clip)
      {
         cssPosition.append("top:");
         if (applyClipping)
            cssPosition.append('-');
         cssPosition.append(clip);
         cssPosition.append("px;");
      }
      else
         cssPosition.append("top:0px;");

      clip = position[XMLHelper.Width];
      if(null != clip)
      {
         cssPosition.append("width:");
         try 
         {
            // The inner width excludes the left and right borders, e.g. width 100 with borders
            // "1,2" gives 96. A result of 0 or less falls back to the unreduced width.
            if(useBorderThickness && 0 < (bordersThickness[1] + bordersThickness[3]))
            {
               int width = Integer.parseInt(clip) - (bordersThickness[1] + bordersThickness[3]);
               if (0 < width)
                  cssPosition.append(width);
               else
                  cssPosition.append(clip);
            }
            else
               cssPosition.append(clip);
         }
         catch (Exception e) 
         {
            WILogger.error(HtmlHelper.class, e, new String[]{"cssPosition failed"});
            cssPosition.append('0');
         };
         cssPosition.append("px;");
      }

      clip = position[XMLHelper.Height];
      if(null != clip)
      {
         cssPosition.append("height:");
         try
         {
            if(useBorderThickness && 0 < (bordersThickness[0] + bordersThickness[2]))
            {
               int height = Integer.parseInt(clip) - (bordersThickness[0] + bordersThickness[2]);
               if (0 < height)
                  cssPosition.append(height);
               else
                  cssPosition.append(clip);
            }
            else
               cssPosition.append(clip);
         }
         catch (Exception e)
         {
            WILogger.error(HtmlHelper.class, e, new String[]{"cssPosition failed"});
            cssPosition.append(0);
         };
         cssPosition.append("px;");
      }

      return cssPosition.toString();
   }
   
   /**
    * Return the positionning of a pixel object based on x and y coordinate and size
    * @param clippingAttributes the array of attribute values of the clipping
    * @param position the array of position values of the pixel object
    * @param useAbsolutePosition tell if the position is absolute or relative. Cf CSS position attribute
    * @return a string containing CSS position attributes of a PixelObjectProxy
    */
   public static String cssClipPosition(
      String[] clippingAttributes, 
      String[] position,
      boolean useAbsolutePosition)
   {
      int[] clipping = new int[]{0,0};
      StringBuffer clipPosition = new StringBuffer();
      String pos;
      if (useAbsolutePosition)
         clipPosition.append("position:absolute;");

      // Returns null, not an empty string, when no clip attribute is set; callers must test for
      // it. The "position:absolute;" already appended is discarded in that case.
      if (null == clippingAttributes[XMLHelper.LeftClip] && null == clippingAttributes[XMLHelper.TopClip] && 
         null == clippingAttributes[XMLHelper.WidthClip] && null == clippingAttributes[XMLHelper.HeightClip])
         return null;
      clipPosition.append("left:");
      pos = position[XMLHelper.Left];
      int x = 0;
      // These parses are not guarded, so a non-numeric position or clip value throws to the
      // caller.
      if (null != pos)
         x = Integer.parseInt(pos);
      if(null != clippingAttributes[XMLHelper.LeftClip])
         x += Integer.parseInt(clippingAttributes[XMLHelper.LeftClip]);
      clipPosition.append(x);
      clipPosition.append("px;");

      clipPosition.append("top:");
      pos = position[XMLHelper.Top];
      int y = 0;
      if (null != pos)
         y = Integer.parseInt(pos);
      if(null != clippingAttributes[XMLHelper.TopClip])
         y += Integer.parseInt(clippingAttributes[XMLHelper.TopClip]);
      clipPosition.append(y);
      clipPosition.append("px;");

      clipPosition.append("width:");
      // With neither a clip nor a position width the result is "width:px;" with no number.
      if (null != clippingAttributes[XMLHelper.WidthClip])
         clipPosition.append(clippingAttributes[XMLHelper.WidthClip]);
      else
      {
         pos = position[XMLHelper.Width];
         if (null != pos)
            clipPosition.append(pos);
      }
      clipPosition.append("px;");

      clipPosition.append("height:");
      if(null != clippingAttributes[XMLHelper.HeightClip])
         clipPosition.append(clippingAttributes[XMLHelper.HeightClip]);
      else
      {
         pos = position[XMLHelper.Height];
         if (null != pos)
            clipPosition.append(pos);
      }
      clipPosition.append("px;");

      return clipPosition.toString();
   }
   
   /**
    * Return the positionning on the Y axis of a pixel object based on its y coordinate
    * @param position the array of position values of the pixel object
    * @return a string containing CSS attributes of a PixelObjectProxy positioning on the Y axis 
    **/
   public static String CssTop(String[] position)
   {
      StringBuffer cssY = new StringBuffer();
      if(null != position[XMLHelper.Top])
      {
         cssY.append("top:");
         cssY.append(position[XMLHelper.Top]);
         cssY.append("px;");
      }
      else
         cssY.append("top:0px;");

      return cssY.toString();
   }
   
   /**
    * Return the positionning on the X axis of a pixel object based on its x coordinate
    * @param position the array of position values of the pixel object
    * @return a string containing CSS attributes of a PixelObjectProxy positioning on the X axis
    **/
   public static String CssLeft(String[] position)
   {
      StringBuffer cssX = new StringBuffer();
      if(null != position[XMLHelper.Left])
      {
         cssX.append("left:");
         cssX.append(position[XMLHelper.Left]);
         cssX.append("px;");
      }
      else
         cssX.append("left:0px;");

      return cssX.toString();
   }
   
   /**
    * Return the height of a pixel object based on its height.
    * @param position the array of position values of the pixel object
    * @param useBorderThickness tells if the border thickness should be considered in computations
    * @param borderThickness contains the border thickness of the pxel object
    * @param context a reference to the object containing informations on the cell
    * @return a string containing CSS height attribute of a PixelObjectProxy
    **/
   public static String cssHeight(String[] position, boolean useBorderThickness, 
                                  String borderThickness, CellContentElement.Context context)
   {
      StringBuffer cssH = new StringBuffer();
      StringBuffer cssIH = new StringBuffer();
      int[] bordersThickness = new int[]{0,0,0,0};
      String pos;
      if (useBorderThickness)
         bordersThickness = ParseBorderAttributes(borderThickness);
      pos = position[XMLHelper.Height];
      if(null != pos)
      {
         cssH.append("height:");
         cssIH.append("height:");
         cssH.append(pos);
         // The returned height keeps the full value while the internal height stored in the
         // context is reduced by the top and bottom borders.
         if (useBorderThickness && 0 < (bordersThickness[0] + bordersThickness[2]))
         {
            // This parse is not guarded, so a non-numeric height throws to the caller.
            int height = Integer.parseInt(pos) - (bordersThickness[0] + bordersThickness[2]);
            if (0 < height)
               cssIH.append(height);
            else
               cssIH.append(pos);
         }
         else
            cssIH.append(pos);
         cssH.append("px;");
         cssIH.append("px;");
      }
      // When no height is set the context receives an internal height with no declaration in it.
      if (null != context)
         context.internalHeight = cssIH.toString();
      return cssH.toString();
   }

   /**
    * Return the width of a pixel object based on its width.
    * @param position - array containing Y, X, height and width informations
    * @param useBorderThickness - indicates whether we compute positions including or excluding borders
    * @param borderThickness - border thickness information
    * @return a string containing CSS width attribute, or an empty string when no width is set
    */
   public static String CssWidth(String[] position, boolean useBorderThickness, String borderThickness)
   {
      StringBuffer cssW = new StringBuffer();
      String pos;
      int[] bordersThickness = new int[]{0,0,0,0};
      pos = position[XMLHelper.Width];
      // A null or empty width yields an empty string, so nothing is emitted and no borders are
      // parsed.
      if (null == Strings.nullForEmpty(pos))
         return "";

      if (useBorderThickness)
         bordersThickness = ParseBorderAttributes(borderThickness);
      cssW.append("width:");
      try
      {
         if(useBorderThickness && 0 < (bordersThickness[1] + bordersThickness[3]))
         {
            int width = Integer.parseInt(pos) - (bordersThickness[1] + bordersThickness[3]);
            if (0 < width)
               cssW.append(width);
            else
               cssW.append(pos);
         }
         else
            cssW.append(pos);
      }
      catch (Exception e)
      {
         WILogger.error(HtmlHelper.class, e, new String[]{"CssWidth failed"});
         cssW.append('0');
      };
      cssW.append("px;");
      return cssW.toString();
   }
   /**
    * Return the width of a pixel object based on its width, and store the computed width in the cell context.
    * @param position the array of position values of the pixel object
    * @param useBorderThickness tells if the border thickness should be considered in computations
    * @param borderThickness contains the border thickness of the pixel object
    * @param cellContext a reference to the object containing informations on the cell
    * @return a string containing CSS width attribute of a PixelObjectProxy
    */
   public static String CssWidth(String[] position, boolean useBorderThickness, String borderThickness, 
                                 CellContentElement.Context cellContext)
   {
      StringBuffer cssW = new StringBuffer();
      int[] bordersThickness = new int[]{0,0,0,0};
      String pos = position[XMLHelper.Width];
      int roWidth;

      if (null == Strings.nullForEmpty(pos))
         return "";
      // Borders are parsed here even when useBorderThickness is false, and outside the try, so a
      // malformed borderThickness throws from this overload where the three-argument one would
      // not.
      bordersThickness = ParseBorderAttributes(borderThickness);
      cssW.append("width:");
      try
      {
         if(useBorderThickness && 0 < (bordersThickness[1] + bordersThickness[3]))
         {
            roWidth = Integer.parseInt(pos) - (bordersThickness[1] + bordersThickness[3]);
            if (0 < roWidth)
               cssW.append(roWidth);
            else
               cssW.append(pos);
            // The context receives the same number written to the CSS, the reduced width or, when
            // that is not positive, the original.
            if (null != cellContext)
               cellContext.cellWidth = 0 < roWidth ? roWidth : Integer.parseInt(pos);
         }
         else
         {
            cssW.append(pos);
            if (null != cellContext)
               cellContext.cellWidth = Integer.parseInt(pos);
         }
      }
      catch (Exception e)
      {
         WILogger.error(HtmlHelper.class, e, new String[]{"CssWidth failed"});
         cssW.append('0');
         if (null != cellContext)
            cellContext.cellWidth = 0;
      };
      cssW.append("px;");
      return cssW.toString();
   }
   
   /**
    * Return the width of the clip region for an Image or a Text of a PixelObjectProxy
    * @param clipping the array of clipping values
    * @param position the array of position values of the pixel object
    * @return a string containing CSS width attribute of the clipping region for an Image or a Text of a PixelObjectProxy
    **/
   public static String CssClipWidth(String[] clipping, String[] position)
   {
      StringBuffer cssW = new StringBuffer("width:");

      // With neither value set the result is "width:px;".
      if(null != clipping[XMLHelper.WidthClip])
         cssW.append(clipping[XMLHelper.WidthClip]);
      else if (null != position[XMLHelper.Width])
         cssW.append(position[XMLHelper.Width]);
      cssW.append("px;");
      return cssW.toString();
   }
   
   /**
    * Return the width of the clip region for an Image or a Text of a PixelObjectProxy
    * @param clipping the array of clipping values
    * @param position the array of position values of the pixel object
    * @param useBorderThickness tells if the border thickness should be considered in computations
    * @param borderThickness contains the border thickness of the pxel object
    * @param cellContext a reference to the object containing informations on the cell
    * @return a string containing CSS width attribute of the clipping region for an Image or a Text of a PixelObjectProxy
    **/
   public static String CssClipWidth(String[] clipping, String[] position, 
                                     boolean useBorderThickness, String borderThickness, CellContentElement.Context cellContext)
   {
      StringBuffer cssW = new StringBuffer("width:");
      StringBuffer cssIW = new StringBuffer("width:");
      int[] bordersThickness = new int[]{0,0,0,0};
      // The clip width is used when present, otherwise the position width; the outer CSS width is
      // never reduced by borders, only the internal width stored in the context.
      String cwidth = clipping[XMLHelper.WidthClip];
      int width = 0;

      if (null == cwidth)
         cwidth = position[XMLHelper.Width];
      if (null != cwidth)
         cssW.append(cwidth);
      try
      {
         // Unlike the other width helpers, border parsing sits inside the try, so a malformed
         // borderThickness is logged and yields width 0 instead of propagating.
         if(useBorderThickness)
            bordersThickness = ParseBorderAttributes(borderThickness);
         if(useBorderThickness && 0 < (bordersThickness[1] + bordersThickness[3]))
         {
            width = Integer.parseInt(cwidth) - (bordersThickness[1] + bordersThickness[3]);
            if (0 < width)
               cssIW.append(width);
            else
               cssIW.append(cwidth);
         }
         else
         {
            width = Integer.parseInt(cwidth);
            cssIW.append(cwidth);
         }
      }
      catch (Exception e)
      {
         WILogger.error(HtmlHelper.class, e, new String[]{"CssClipWidth failed"});
         cssW.append('0');
         if (null != cellContext)
            cellContext.cellWidth = 0;
      };
      cssW.append("px;");
      cssIW.append("px;");

      if (null != cellContext)
      {
         // This overwrites the value set in the catch; width is only assigned after a successful
         // parse, so it is still 0 after a failure, and a null width (parseInt(null) throws) also
         // ends as 0.
         cellContext.cellWidth = width;
         cellContext.internalWidth = cssIW.toString();
      }
      return cssW.toString();
   }
   /**
    * Return the height of the clip region for an Image or a Text of a PixelObjectProxy
    * @param clipping the array of clipping values
    * @param useBorderThickness tells if the border thickness should be considered in computations
    * @param borderThickness contains the border thickness of the pxel object
    * @param cellContext a reference to the object containing informations on the cell
    * @return a string containing CSS height attribute of the clipping region for an Image or a Text of a PixelObjectProxy
    **/
   public static String CssClipHeight(String[] clipping, boolean useBorderThickness,
                                      String borderThickness,  CellContentElement.Context cellContext)
   {
      StringBuffer cssH = new StringBuffer("height:");
      StringBuffer cssIH = new StringBuffer("height:");
      int[] bordersThickness = new int[]{0,0,0,0};
      if (useBorderThickness)
         bordersThickness = ParseBorderAttributes(borderThickness);
      // Only the clip height is read, with no fallback to the position height; a null clip height
      // gives "height:px;".
      String clip = clipping[XMLHelper.HeightClip];
      if (null != clip)
      {
         cssH.append(clip);
         if(useBorderThickness && 0 < (bordersThickness[0] + bordersThickness[2]))
         {
            // Unguarded parse: a non-numeric clip height throws to the caller.
            int height = Integer.parseInt(clip) - (bordersThickness[0] + bordersThickness[2]);
            if (0 < height)
               cssIH.append(height);
            else
               cssIH.append(clip);
         }
         else
            cssIH.append(clip);
      }
      cssIH.append("px;");
      cssH.append("px;");

      if (null != cellContext)
         cellContext.internalHeight = cssIH.toString();
      return cssH.toString();
   }

   /**
    * Creates the padding based on the style information 
    * present
    * @param cpadding - the padding string from the layoutcell
    * @param borderThickness - the borders of the cell, which subtract from the padding
    * @returns final padding string for this cell
    **/
   public static String cssPadding(String cpadding, String borderThickness)
   {
      StringBuffer cssPadding = new StringBuffer();
      int[] bordersThickness = new int[]{0,0,0,0};

      // the border thickness is subtracted from the padding
      String xmlAttribute = Strings.emptyForNull(cpadding);
      // Null or empty padding produces no padding declaration at all. Non-numeric padding values
      // are not caught and propagate.
      if(0 < xmlAttribute.length())
      {
         bordersThickness = ParseBorderAttributes(borderThickness);
         cssPadding.append("padding:");
         String[] paddings = xmlAttribute.split(",", 4);
         if (1 == paddings.length)
         {
            // A single padding applies to all four sides, each reduced by its own border and
            // floored at 0. E.g. padding 5 with borders "1,2" gives "padding:4px 3px 4px 3px;".
            int padding = Integer.parseInt(xmlAttribute);
            for (int i = 0 ; i < bordersThickness.length  ; i++)
            {
               if (0 < bordersThickness[i])
               {
                  int paddingW3c = padding - bordersThickness[i];
                  if (0 < paddingW3c)
                     cssPadding.append(paddingW3c);
                  else
                     cssPadding.append('0');
               }
               else
                  cssPadding.append(xmlAttribute);
               // The unit and separator go between sides only; the last side gets its "px;" after
               // the branch.
               if (i < bordersThickness.length - 1)
               {
                  cssPadding.append("px");
                  cssPadding.append(' ');
               }
            }
         }
         else if (2 == paddings.length)
         {
            if(0 < (bordersThickness[0] + bordersThickness[2]))
            {
               // Two values are vertical then horizontal padding; half the summed opposite borders
               // come off each side. E.g. paddings "6,4" with borders "2": (12-4)/2 = 4 and
               // (8-4)/2 = 2, giving "padding:4px 2px;". Odd results are truncated by integer
               // division.
               int paddingH = (2 * Integer.parseInt(paddings[0])) - (bordersThickness[0] + bordersThickness[2]);
               if (0 < paddingH)
                  cssPadding.append(paddingH/2);
               else
                  cssPadding.append('0');
               cssPadding.append("px");
               cssPadding.append(' ');
            }
            else
            {
               cssPadding.append(paddings[0]);
               cssPadding.append("px");
               cssPadding.append(' ');
            }
            if(0 < (bordersThickness[1] + bordersThickness[3]))
            {
               int paddingW = (2 *  Integer.parseInt(paddings[1])) - (bordersThickness[1] + bordersThickness[3]);
               if (0 < paddingW)
                  cssPadding.append(paddingW/2);
               else
                  cssPadding.append('0');
            }
            else
               cssPadding.append(paddings[1]);

         }
         else if (4 == paddings.length)
         {
            for (int i = 0 ; i < bordersThickness.length  ; i++)
            {
               if (0 < bordersThickness[i])
               {
                  int padding = Integer.parseInt(paddings[i]);
                  int paddingW3c = padding - bordersThickness[i];
                  if (0 < paddingW3c)
                     cssPadding.append(paddingW3c);
                  else
                     cssPadding.append('0');
               }
               else
                  cssPadding.append(paddings[i]);
               if (i < bordersThickness.length - 1)
               {
                  cssPadding.append("px");
                  cssPadding.append(' ');
               }
            }
         }
         cssPadding.append("px;");
      }
      return cssPadding.toString();
   }

   /**
    * Write the drilling global variables and functions for the Html output:
    * the drill type constants, the drill operation helpers, and the variables
    * holding the drilling script resources and holders taken from the arguments.
    *
    * @param config  drill html generation configuration
    * @return string with drill generation script, or null when no configuration is given
    */
   public static String WriteDrillScript(HtmlGeneratorArguments config)
   {
      // Without a configuration nothing is generated and null is returned.
      if(config == null) return null;
	   
      StringBuffer drillScript = new StringBuffer();
      // define drilltype constants (eliminate all 'D' 'U' 'B')
      drillScript.append("var INDEX_DRILLTYPE=0;")
		  .append("var INDEX_HIERARCHYID=1;")
		  .append("var INDEX_HIERARCHYNAME=2;")
		  .append("var INDEX_DIMID=3;")
		  .append("var INDEX_DIMNAME=4;")
		  .append("var INDEX_SCOPE=5;")
		  .append("var D='down';")
		  .append("var U='up';")
		  .append("var B='by';");

      // DP keeps one list of drill operations per direction: dd for down, du for up, db for by.
      drillScript.append("function DP(id){this.id=id;")
                  .append("this.dd=new Array();")     // down hierarchies
                  .append("this.du=new Array();")     // up hierarchies
                  .append("this.db=new Array();")     // by hierarchies
                  .append("this.AddDrillOp=AddDrillOp;}");    // Adds a drill operation for this object/id.

      // Assigned as a property in DP, so "this" is the DP instance; an unknown type is ignored.
      // Each entry is a six-slot array addressed by the INDEX_ constants, so their values must
      // stay 0 to 5 and distinct.
      drillScript.append("function AddDrillOp(type,Hid,Hname,Dimid,Dimname,scopeFlag){")
                 .append("if(type==D) drillarray=this.dd;")
                 .append("else if(type==U) drillarray=this.du;")
                 .append("else if(type==B) drillarray=this.db;")
                 .append("else return;")
                 .append("var Hlength=drillarray.length;")
                 .append("drillarray[Hlength]=new Array(6);")
                 .append("drillarray[Hlength][INDEX_DRILLTYPE]=type;")
                 .append("drillarray[Hlength][INDEX_HIERARCHYID]=Hid;")
                 .append("drillarray[Hlength][INDEX_HIERARCHYNAME]=Hname;")
                 .append("drillarray[Hlength][INDEX_DIMID]=Dimid;")
                 .append("drillarray[Hlength][INDEX_DIMNAME]=Dimname;")
                 .append("drillarray[Hlength][INDEX_SCOPE]=scopeFlag;}");

      // Each configuration value is placed between double quotes inside a script literal, as
      // returned by its getter.
      drillScript.append(" var DrillSDKURL=\"")
            .append(config.getDrillScript())
            .append("\"; var DrillTargetFrame=\"")
            .append(config.getDrillTargetFrame())
            .append("\"; var DrillAmbiguousURL=\"")
            .append(config.getDrillAmbiguousScript())
            .append("\"; var StorageKey=\"")
            .append(config.getDrillStorageKey())
            .append("\"; var DrillActionHolder=\"")
            .append(config.getDrillActionHolder())
            .append("\"; var StorageHolder=\"")
            .append(config.getDrillStorageHolder())
            .append("\"; var BlockHolder=\"")
            .append(config.getDrillBlockHolder())
            .append("\"; var DrillFilterHolder=\"")
            .append(config.getDrillFilterHolder())
            .append("\"; var DrillDimFromHolder=\"")
            .append(config.getDrillFromHolder())
            .append("\"; var DrillDimToHolder=\"")
            .append(config.getDrillToHolder())
            .append("\"; var DrillHierToHolder=\"")
            .append(config.getDrillHierHolder())
            .append("\";var DrillPathInfoAr=new Array();");
      return drillScript.toString();
   }

   /**
    *  Escapes the single quotes of the source so that it can be used
    *  inside a JavaScript string literal.
    *  Takes a string as a source and returns a string.
    **/
   public static String ParseJsString(String source)
   {
      StringBuffer destination = new StringBuffer();
      
      // Null or empty input gives an empty string. Only single quotes are escaped, e.g. it's
      // becomes it\'s; other characters, backslashes included, are copied as they are.
      if (null != Strings.nullForEmpty(source))
      {
         int startIndex = 0;
         int matchIndex = 0;
         while(matchIndex != -1)
         {
            matchIndex = source.indexOf('\'', startIndex);
            if(-1 != matchIndex)
            {
               try {destination.append(source.substring(startIndex, matchIndex));}
               catch (Exception e) {WILogger.error(HtmlHelper.class, e, new String[]{"ParseJsString failed"});}
               destination.append("\\\'");
               // Searching resumes after the quote just escaped; once none remain the rest of the
               // source is copied and the loop ends.
               startIndex = matchIndex + 1;
            }
            else
               destination.append(source.substring(startIndex));
         }
      }
      return destination.toString();
   }

   /**
    * Delegates to the String overload; a null buffer throws here on toString.
    */
   public static String ParseJsString(StringBuffer source)
   {
      return ParseJsString(source.toString());
   }

   /** Parse the border attributes
    * @param borderThickness string containing the border thickness attribute value
    * @return an array of integer containing the border thickness of each side in the following order : top, right, bottom, left
    */
   public static int[] ParseBorderAttributes(String borderThickness)
   {
      // Result order is top, right, bottom, left, so indexes 1 and 3 are the horizontal borders
      // and 0 and 2 the vertical ones.
      int[] bordersThickness = new int[]{0,0,0,0};
      String[] borders;
      int i;
      // parse the thicknesses
      if(null != borderThickness)
      {
         // With the limit of 4 there are at most four parts; exactly three parts match no branch
         // and all sides stay 0. A non-numeric part throws NumberFormatException to the caller.
         borders = borderThickness.split(",", 4);
         if (1 == borders.length)
         {
            for (i = 0 ; i < bordersThickness.length  ; i++)
               bordersThickness[i] = Integer.parseInt(borders[0]);
         }
         else if (2 == borders.length)
         {
            // Two values map as top/bottom = first and right/left = second, e.g. "1,3" gives
            // {1,3,1,3}.
            for (i = 0 ; i < bordersThickness.length  ; i++)
               bordersThickness[i] = Integer.parseInt(borders[(i%2)]);
         }
         else if (4 == borders.length)
         {
            for (i = 0 ; i < bordersThickness.length  ; i++)
               bordersThickness[i] = Integer.parseInt(borders[i]);
         }

      }
      return bordersThickness;
   }
}
