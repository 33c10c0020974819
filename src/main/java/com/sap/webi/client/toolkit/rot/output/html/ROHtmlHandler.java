package com.sap.webi.client.toolkit.rot.output.html;

import com.businessobjects.rebean.internal.markup.HtmlException;
import com.businessobjects.rebean.internal.markup.HtmlWriter;
import com.businessobjects.rebean.internal.util.Strings;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.rot.rotranslator.BagElement;
import com.sap.webi.client.toolkit.rot.rotranslator.BandInfoElement;
import com.sap.webi.client.toolkit.rot.rotranslator.CellContentElement;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillDescriptor;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillDictionary;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillDimension;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillInfo;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillPath;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillStruct;
import com.sap.webi.client.toolkit.rot.rotranslator.DrillType;
import com.sap.webi.client.toolkit.rot.rotranslator.GraphElement;
import com.sap.webi.client.toolkit.rot.rotranslator.IROTranslatorHandler;
import com.sap.webi.client.toolkit.rot.rotranslator.XBlockElement;
import com.sap.webi.client.toolkit.rot.rotranslator.XMLDocToken;
import com.sap.webi.client.toolkit.rot.rotranslator.XMLError;

import java.io.Writer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

  /**
   * One instance holds a writer, two CSS buffers and the style-parent map for its whole life. No
   * method here clears the buffers or the map, so every style rule and parent link recorded
   * earlier stays in effect for later class lookups.
   */
  public class ROHtmlHandler implements IROTranslatorHandler {
    /**
     * Maps a child style id to its parent style id. Only addStyle fills it, and only when a parent
     * is given. generateCssClassSelectors walks it upward. A Hashtable rejects null keys, so a
     * parented style needs a non-null sid.
     */
    private final Hashtable<String, String> parentStyleIds = new Hashtable<String, String>();
    /**
     * Every element and attribute goes through this writer in call order, so the nesting of the
     * output depends on start and end callbacks arriving in a matching sequence.
     */
    private HtmlWriter writer;
    private Charset encoding;
    private HtmlGeneratorArguments arguments;
    /**
     * Collects the text of the class rules from addStyle to endStyle, over every style.
     * postProcessStyles writes it out once into the head.
     */
    private StringBuffer style;
    /**
     * Holds the anchor pseudo-class rules from addLinkStyle. They are kept apart so
     * postProcessStyles can place them after all class rules.
     */
    private StringBuffer linkStyles;
    
    /**
     * signal to the parser that the current format handler supports media objects
     */
     protected boolean m_bMustParseMedia = false;
     
    /**
     * signal to the parser that the current format handler supports error objects. 
     */
    protected boolean m_bMustParseError = false;
    
    /**
     * signal to the parser that the current format handler supports docToken objects. 
     */
    protected boolean m_bMustParseDocToken = false;
    
    /**
     * error element passed by the parser
     */
    private XMLError m_Error;
    
    /**
     * Set by setDocToken and returned by getDocToken. No rendering method in this class reads it.
     */
    private XMLDocToken m_DocToken;
    
    /**
     * Hold the dictionnary of the drill information related to this report
     */
    private DrillDictionary m_drillDictionary;

    /**
     * True if a clipping has been generated
     */
    private boolean m_clippingExists = false;
    
    /**
     * hold the id of the current handler
     */
    String m_handlerId;
    
    // Constructor
    public ROHtmlHandler( Writer output, 
                          Charset encoding, 
                          Hashtable<?, ?> arguments ) {
      super();
      // Rejected at once because every later callback writes through the writer wrapped around
      // this stream.
      if( null == output ) {
        throw new IllegalArgumentException();
      }
      
      // Kept as given. Nothing here checks it or applies it to the wrapped stream.
      this.encoding = encoding;
      
      
      this.writer = new HtmlWriter( output );
          
      // Wraps the raw argument table. The rest of the class reads the drill mode, user-agent
      // family, images URL, head extension and body attributes from it.
      this.arguments = new HtmlGeneratorArguments( arguments ); 
      
      // Create buffer for styles
      style = new StringBuffer( 512 );
      // Both capacities are only starting sizes. The buffers grow as more rules are appended.
      linkStyles = new StringBuffer( 256 ); 
    }
    
    /** 
     * @return true if the format support media elements. False by default.
     */
    public boolean mustParseMedia() {
            return m_bMustParseMedia;
    }
    
    /**
     * Media maps are accepted and dropped; nothing in this handler stores them.
     */
    public void setMedia(Map<String, String> hTable) {
    }
            
    /**
     * @return true if the format support Error elements. False by default
     */
    public boolean mustParseError() {
            return m_bMustParseError;
    }
    
    /**
     * @return true if the format support DocToken elements. False by default
     */
    public boolean mustParseDocToken() {
            return m_bMustParseDocToken;
    }
    

    
    /**
     * Only stored for getDocToken; it has no effect on the HTML produced.
     */
    public void setDocToken(XMLDocToken docToken) {
            m_DocToken = docToken;

    }

    /**
     * Return the m_DocToken
     * @return the m_DocToken to get
     */
    public XMLDocToken getDocToken() {
            return m_DocToken;
    }
    
    /**
     * Only stored for getError; no rendering method consults it.
     */
    public void setError(XMLError error) {
            m_Error = error;
    }
    
    
    /**
     * Return the m_Error
     * @return the m_Error to get
     */
    public XMLError getError() {
            return m_Error;
    }
    
    
    /**
     * Reports the same drill-mode flag that gates the drill markup in addCellContent, the
     * generate4 methods, addAreas and addGraph.
     */
    public boolean hasDrill() {
      return this.arguments.getDrillMode();
    }
    
    public void startPage(String rid)
                          throws Exception {
      // Both elements stay open. postProcessStyles writes its style elements into this head, and
      // addPage later closes head and opens body. Style output therefore has to come between these
      // two calls.
      writer.startElement( "html" );// Start HTML element
      writer.startElement( "head" ); // Start Head element
    } 

    public void addStyle( String sid, 
                          String parentSid )
                          throws Exception {
      // Opens a rule whose selector is ".s" plus the id, e.g. sid "4" gives ".s4{". Each following
      // addFont, addBorder, addBackground, addVAlign or addHAlign call appends declarations into
      // this open rule until endStyle appends the closing brace.
      this.style.append( ".s" );
      this.style.append( sid );
      this.style.append( '{' );
      if( null != parentSid ) {
        // Recording the parent here is what later makes generateCssClassSelectors put the ancestor
        // classes in front of this style's own class.
        parentStyleIds.put( sid, parentSid );
      }
    }
    
    public void addFont( boolean italic, 
                         boolean bold, 
                         String size, 
                         String face, 
                         String color, 
                         boolean strike, 
                         boolean underline )
                         throws Exception {
       
      // Builds the font shorthand in the order style, variant, weight, size, family, then adds
      // color and text-decoration. Example: italic false, bold true, size "12", face "serif",
      // color "#000", no strike, underline gives "font:normal normal bold 12px
      // serif;color:#000;text-decoration:underline;".
      this.style.append( "font:" );
      if( italic ) {
        this.style.append( "italic" );
      }
      else {
        this.style.append( "normal" );
      }
      
      // The fixed middle "normal" fills the font-variant slot, so the weight lands in the third
      // position that the CSS shorthand expects.
      this.style.append( ' ' );
      this.style.append( "normal" );
      this.style.append( ' ' );
      
      if( bold ) {
        this.style.append( "bold" );
      }
      else {
        this.style.append( "normal" );
      }
      this.style.append( ' ' );

      // Size is taken as a bare pixel number and gets the "px" unit and a space here. The face
      // follows without quoting, so a family name is written exactly as passed.
      if( null != size ) {
        this.style.append( size );
        this.style.append( "px " );
      }
      
      if( null !=  face) {
        this.style.append( face ); 
      }
       
      this.style.append( ';' ); 

      if( null !=  color) {
        this.style.append( "color:" );    
        this.style.append( color );
        this.style.append( ';' ); 
      }

      // Strike and underline together give "line-through underline". Strike alone leaves
      // "line-through " with a trailing space before the semicolon. Neither gives "none", so a
      // decoration inherited from elsewhere is explicitly cleared.
      this.style.append( "text-decoration:" );
      boolean textDecorationNone = true;
       
      if( strike ) {
        this.style.append( "line-through" );
        this.style.append( ' ' );
        textDecorationNone = false;
      }

       if( underline ) {
        this.style.append( "underline" );
        textDecorationNone = false;
      }
       
       if( true == textDecorationNone ) {
         this.style.append( "none" );
       }
       this.style.append( ';' );
       
    }
    
    public void addBorder( String side, 
                           boolean isAllSide, 
                           String bstyle, 
                           boolean isNoneStyle, 
                           String thick, 
                           boolean isZeroThick, 
                           String color )
                           throws Exception {

      // The property prefix is built once, e.g. "border-top", or "border" when isAllSide is set.
      // It is reused for every longhand appended below. With a null side the prefix stays empty.
      StringBuffer borderSide = new StringBuffer ( 24 );
      
      if( null != side ) {
        if( isAllSide ) {
          borderSide.append( "border" );
        }
        else {
          borderSide.append( "border-" );
          borderSide.append( side );
        }
      }
      
      this.style.append( borderSide );
      
      // Only the combination of none style, zero thickness and no color collapses to one
      // declaration. For example, side "top" not all-sides gives "border-top:none;". Every other
      // combination falls into the width/style/color branches.
      if( true == isNoneStyle && true == isZeroThick && null == color) {
        this.style.append( ':' );
        this.style.append( "none" );
      }
      else {
        // Without a color, thickness "2" on side "left" gives
        // "border-left-width:2px;border-left-style:solid;". With no thickness either, only
        // "border-left-style:solid;" is written.
        if( null == color )
        {
          if( null != thick) {
            this.style.append( "-width:" );	
            this.style.append( thick );
            this.style.append( "px;" ); 
            this.style.append( borderSide );
          }
          
          this.style.append( "-style:solid" );
        }
        else
        {
          // With a color and thickness "1" on all sides, the shorthand "border:1px solid #f00;" is
          // written. With a color but no thickness, the width is inherited and three longhands are
          // written, e.g.
          // "border-top-width:inherit;border-top-style:solid;border-top-color:#f00;".
          if( null != thick) {
            this.style.append( ':' );     
            this.style.append( thick );
            this.style.append( "px solid " );
            this.style.append( color );
          }
          else {  // i.e. null != color && null == thick
              this.style.append( "-width:inherit;" );    
              this.style.append( borderSide );
              this.style.append( "-style:solid;" );
              this.style.append( borderSide );
              this.style.append( "-color:" );
              this.style.append( color );            
          }
          
        }
      }
      
      this.style.append( ';' );
    }
    
    public void addBackground( String color, 
                               String url, 
                               boolean isBoImg, 
                               String type, 
                               String halign, 
                               String valign, 
                               boolean bgVAlign )
                               throws Exception {
      // The color and the image are independent. A color alone gives just "background-color:...;".
      if( null != color ) {
        this.style.append( "background-color:" );
        this.style.append( color );
        this.style.append( ';' );  
      }

      if( null != url ) {
        this.style.append( "background-image:" );
        this.style.append( "url(" );
        
        // When isBoImg is set, the configured images URL is put in front of the relative image
        // path inside url(...). When it is not set, url is used as given.
        if( isBoImg && null != this.arguments ) {
          this.style.append( Strings.emptyForNull( this.arguments.getImagesUrl() ) );
        }

        this.style.append( url );
        this.style.append( ");" );

        // Maps the report's repeat keywords to CSS: "default" to no-repeat, "tile" to repeat,
        // "htile" to repeat-x, "vtile" to repeat-y. Any other non-null type writes
        // "background-repeat:;" with an empty value.
        if( type != null ) {
          this.style.append( "background-repeat:" );
          if( type.equals( "default" ) ) {
            this.style.append( "no-repeat" );
          }
          else if( type.equals ( "tile" ) ) {
            this.style.append( "repeat" );
          }
          else if( type.equals ( "htile" ) ) {
            this.style.append( "repeat-x" );
          }
          else if( type.equals ( "vtile" ) ) {
            this.style.append( "repeat-y" );
          }
          this.style.append( ';' );
          
          // The position is only written inside the image-with-type branch. When bgVAlign is set
          // the vertical part is forced to "center", whatever valign holds. For example, halign
          // "left" with bgVAlign gives "background-position:left center;".
          if( null != halign || null != valign ) {
            this.style.append( "background-position:" );
            this.style.append( halign );
            this.style.append( ' ' );
            if( bgVAlign ) {
              this.style.append( "center" );
            }
            else {
              this.style.append( valign );
            }
            this.style.append( ';' );
          }

        }
      }       
    }
    
    public void addLinkStyle( String linkType, 
                              String color )
                              throws Exception {
      // Produces one self-contained rule per call, e.g. linkType "hover" and color "#00f" give
      // "a:hover{color:#00f;}". An unknown linkType gives the bare selector "a:", and a null color
      // leaves "{;}".
      this.linkStyles.append( "a:" );
      if( linkType.equals( "link" ) ) {
        this.linkStyles.append( "link" );
      }
      else
      if( linkType.equals( "visited" ) ) {
        this.linkStyles.append( "visited" );
      }
      else
      if( linkType.equals( "active" ) ) {
        this.linkStyles.append( "active" );
      }
      else
      if( linkType.equals( "hover" ) ) {
        this.linkStyles.append( "hover" );
      }
      
      this.linkStyles.append( '{' );
      if( null != color) {
        this.linkStyles.append( "color:" );
        this.linkStyles.append( color );
      }
      this.linkStyles.append( ";" + "}" );
    }
    
    public void addVAlign( String valign )
                           throws Exception {
      // The value goes into the currently open rule unchanged, so it must already be a CSS
      // vertical-align keyword.
      this.style.append( "vertical-align:" );
      this.style.append( valign );
      this.style.append( ';' );
    }
    
    public void addHAlign( String halign )
                           throws Exception {
      // The value is passed through unchanged as the CSS text-align value of the open rule.
      this.style.append( "text-align:" );
      this.style.append( halign );
      this.style.append( ';' );
    }
    
    public void endStyle()
                          throws Exception {
      // Closes the rule opened by addStyle. Skipping it would merge the next style's selector into
      // this rule's declaration block.
      this.style.append( '}' );
    }
    
    public void postProcessStyles()
                                   throws Exception {
      // The anchor rules are appended after every class rule, so the whole buffer goes out in one
      // style element with link colors placed last.
      this.style.append( linkStyles );
      
      this.writer.startElement( "style" );  
      // The collected rules go out through writeRaw, while the fixed utility classes below go
      // through text.
      this.writer.writeRaw( this.style.toString() );
      // These short utility classes are referenced across the body: ap absolute position, dt fixed
      // table layout, nwt no wrap, npd zero padding, dib inline-block, vai inherited
      // vertical-align, tal left alignment.
      this.writer.text(".ap{position:absolute;}" +
                 ".dt{table-layout:fixed;}" +
                 ".nwt{white-space:nowrap;}" +
                 ".npd{padding:0px;}" +
                 ".dib{display:inline-block;}" +
                 ".vai{vertical-align:inherit;}" +
                 ".tal{text-align:left;}");
      
      // Only the UserAgentFamily.Msie family gets these extra td and th background-image rules.
      if(UserAgentFamily.Msie == this.arguments.getUserAgent()){
        this.writer.text("td{background-image:url(none);}");
        this.writer.text("th{background-image:url(none);}");
      }

      this.writer.endElement( "style" );
      
      // Written after the main style element so the media-specific ovh and bc rules come later in
      // the head.
      this.writeExtraCssStyles();            
    }
    
    private void writeExtraCssStyles()
    {
        try
        {
            // The same two class names get different rules per medium. In print, ovh lets overflow
            // show and bc is empty. On screen, ovh hides overflow and bc collapses borders, so
            // clipped cells print in full.
            this.writer.startElement( "style" );
            this.writer.attribute("media","print");
            
            this.writer.text(".ovh{overflow:visible;}" +
                             ".bc{}");
            
            this.writer.endElement( "style" );
            
            this.writer.startElement( "style" );
            this.writer.attribute("media","screen");

            this.writer.text(".ovh{overflow:hidden;}" +
                             ".bc{border-collapse:collapse;}");
            
            this.writer.endElement( "style" );
        }
        catch( HtmlException xe )
        {
            // A failure here is logged and swallowed, so the page goes on without the media rules.
            WILogger.error( this, xe, "writeExtraCssStyles failed" );
        }
    }
    
    public boolean handleMultiPage() {
        // Tells the caller this handler renders a single page.
        return false;
    }
    
    public void addPage( String sid, 
                         String num, 
                         String h, 
                         String w, 
                         String lastPage, 
                         String[] clipping, 
                         String[] position, 
                         String borderThickness, 
                         String[] slotinfo )
                         throws Exception {
      // The head extension is written raw just before head closes. startPage and postProcessStyles
      // must already have run, or their output would land in the body.
      this.writer.writeRaw( Strings.emptyForNull( this.arguments.getHeadExtension() ) );
      this.writer.endElement( "head" );
      this.writer.startElement( "body" );
      
      // Write the configured body attributes
      this.writeBodyAttributes();
      
      // This page div stays open through the whole body. The first step of endPage closes it.
      this.writer.startElement( "div" );
      // Positioning and the class list are only set when the page has a style id. Without one the
      // div has no attributes.
      if( sid != null){
        this.writer.attribute("style", HtmlHelper.cssPosition(clipping, position, true, false, false, borderThickness ));
        this.writer.attribute("class", this.generateCssClassSelectors( sid , null ));
      }
    }
    
    public void addPageContent( String sid, 
                final String num, 
                final String h, 
                final String w, 
                final String lastPage, 
                final String[] clipping, 
                final String[] position, 
                final String borderThickness ) throws Exception{
        // A nested content div with the same positioning rules as the page div. endPageContent
        // closes it, so each call needs exactly one matching end call.
        this.writer.startElement("div");
        if( sid != null){
            this.writer.attribute("style", HtmlHelper.cssPosition(clipping, position, true, false, false, borderThickness ));
            this.writer.attribute("class", this.generateCssClassSelectors( sid , null ));
        }
    }
    

    public void endPage()
                         throws Exception {
      // 1. Close our internal div tag which match the page content tag
      this.writer.endElement( "div" );
      
      // 2. Close body tag
      this.writer.endElement( "body" );
      
      // 3.close html tag
      this.writer.endElement( "html" );
    }
    
    /**
     * ends the page content element
     */
    public void endPageContent() throws Exception {
          // Closes only the div from addPageContent, leaving the page div for endPage.
          this.writer.endElement( "div" );
    }
    
    public void addPageElement( String bid, 
                                String bagBid, 
                                String ref, 
                                String rh, 
                                String rw, 
                                String cinfo, 
                                String rinfo, 
                                String sid, 
                                String type, 
                                String index, 
                                String[] clipping, 
                                String[] position, 
                                String borderThickness, 
                                String pscale )
                                throws Exception {
      // The block's div stays open for its content. endPageElement closes it.
      this.writer.startElement( "div" );
      
      if( null != bid ) {
        // bid, idref, rh, rw, cinfo and rinfo are copied onto the div as custom attributes only
        // when present, so absent values leave no attribute at all.
        this.writer.attribute( "bid", bid );
      }       

      if( null != ref ) { 
       this.writer.attribute( "idref", ref );
      }

      // Row height
      if( null != rh ) {
        this.writer.attribute( "rh", rh );
      }       

      // Row width
      if( null != rw ) {
        this.writer.attribute( "rw", rw );
      }       

      // Cell Infos
      if( null != cinfo ) {
        this.writer.attribute( "cinfo", cinfo );
      }
      
      // Row Infos
      if( null != rinfo ) {
        this.writer.attribute( "rinfo", rinfo );
      }
      
      if( null != sid ) {
        // ovh is added after the style classes so the element's overflow is hidden on screen and
        // visible in print, as writeExtraCssStyles defines.
        this.writer.attribute( "class", this.generateCssClassSelectors( sid, "ovh" ) );
      }
      
      // Positioning is written even when sid is null, so every page element gets a style
      // attribute.
      this.writer.attribute( "style", HtmlHelper.cssPosition( clipping, position, true, false, false, borderThickness ) );
    }
    
    public void startCell( CellContentElement.Context cellContext )
                           throws Exception {
      // A cell is rendered as div > table > tr > td. endCell closes all four in reverse order. The
      // width, padding and height strings computed on the way are stored back into cellContext for
      // addCellContent to use.
      this.writer.startElement( "div" );
      
      //CellWidth(true) - use only for internal content. width: ##px
      cellContext.width = HtmlHelper.CssWidth( cellContext.position, true, cellContext.borderThickness, cellContext );
      // internalWidth starts as the same width string. generate4MsieBrowsers appends it as the
      // span width when no drill-up icon takes room.
      cellContext.internalWidth = cellContext.width;
      
      //padding: #,#,#,#px
      cellContext.padding = HtmlHelper.cssPadding( cellContext.pad, cellContext.borderThickness );
      
      //clipping:  absolute -> left, top, width, height, z-index 
      String cssClipPosition = HtmlHelper.cssClipPosition( cellContext.clipping, cellContext.position, true );
      
      // The outer div only gets a style when a clip position exists. That same fact decides the
      // fifth argument of the table's cssPosition call below.
      if( null != cssClipPosition) {
        this.writer.attribute( "style", cssClipPosition );
      }
      
      // Zero padding and spacing plus the dt and bc classes give a fixed-layout table whose
      // borders collapse on screen.
      this.writer.startElement( "table" );
      this.writer.attribute( "cellpadding", "0" );
      this.writer.attribute( "cellspacing", "0" );
      this.writer.attribute( "class", "dt bc" );
      
      if( null != cssClipPosition )
      {
        this.writer.attribute( "style", HtmlHelper.cssPosition( cellContext.clipping, cellContext.position, true, false, true, cellContext.borderThickness ) );
      }
      else
      {
        this.writer.attribute( "style", HtmlHelper.cssPosition( cellContext.clipping, cellContext.position, true, false, false, cellContext.borderThickness ) );
      }
      
      this.writer.startElement( "tr" );
      
      //CellHeight(true)  - use only for internal content. Height: ##px
      if( UserAgentFamily.Mozilla == arguments.getUserAgent() ){
          // The row height is computed with its second argument true for UserAgentFamily.Mozilla
          // and false for every other family. It is put on the tr only when the helper returns a
          // value.
          cellContext.height = HtmlHelper.cssHeight( cellContext.position, true, cellContext.borderThickness,cellContext );
      }else{
          cellContext.height = HtmlHelper.cssHeight( cellContext.position, false, cellContext.borderThickness,cellContext );
      }
      if( null != cellContext.height )
      {
          this.writer.attribute("style", cellContext.height);
      }
      
      this.writer.startElement( "td" );
             
      // The td carries the block id, reference and style classes. npd removes padding so the
      // content span's own padding applies.
      if( null != cellContext.bId ) {
        this.writer.attribute( "bid", cellContext.bId );
      }
      
      if( null != cellContext.ref ) {
        this.writer.attribute( "idref", cellContext.ref );
      }
      
      if( null != cellContext.sId ) {
        this.writer.attribute( "class", this.generateCssClassSelectors( cellContext.sId, "npd ovh" ) );
      }
      
      if ( null != cellContext.width ) {
        this.writer.attribute( "style", cellContext.width );
      }

    }

    public void endCell()
                         throws Exception {
      // Closes in reverse of startCell's opening order. Calling it without a matching startCell
      // would close elements that belong to an outer block.
      this.writer.endElement( "td" );    
      this.writer.endElement( "tr" );
      this.writer.endElement( "table" );
      this.writer.endElement( "div" );
    }
    
    public void addCellContent(CellContentElement.Context context, 
                               String what, 
                               String ct, 
                               boolean bEmptyElement,
                               CellContentElement.DrillContext drillContext )
                               throws Exception 
    {
      // The drill context is filled first because the generate4 methods read its boDrillAttribute,
      // inlineStyle and hasDrillUpIcon fields when building the span.
      if( arguments.getDrillMode() && null != drillContext && null != drillContext.cId )
      {
          this.addDrillContextForCell( context, drillContext );
      }
      
      // A null kind is treated as plain text, and null content as an empty string. The checks
      // below can then call equals and startsWith without null tests.
      if( what == null) {
        what = "text";
      }
      
      if( ct == null ) {
        ct = "";
      }
      
      // Picture content becomes an img element. When the element is marked empty, the img gets no
      // src attribute.
      if( what.equals( "urlpic" ) ) {
        this.writer.startElement( "img" );
        
        if( ct.startsWith( "boimg://" ) && ct != null ) {
          if( !bEmptyElement ) {
        	  this.writer.attribute( "src", this.arguments.getImagesUrl() + ct );
          }
        }
        else {
          if( !bEmptyElement ) {
            this.writer.attribute( "src", ct );
          }
        }
        
        this.writer.endElement( "img" );

      }
      else if( what.equals( "html" ) || what.equals( "weblink" ) ){
    	  // HTML and web-link content is written raw with no wrapper, so ct must already be valid
    	  // markup for the open td.
    	  if (!bEmptyElement && ct != null) {
    		  this.writer.writeRaw(ct);
    	  }
      }
       else {
        if( !bEmptyElement ) {
            // UserAgentFamily.Mozilla gets the div-wrapped layout. Every other family gets the
            // width-sized span layout.
            if( UserAgentFamily.Mozilla == arguments.getUserAgent() ){
                this.generate4MozillaBrowsers(ct, context, drillContext);
            }
            else{
                this.generate4MsieBrowsers(ct, context, drillContext);
            }
        }
        else {
          // Empty elements get a non breaking space as content
          this.writer.writeRaw( "&nbsp;" );
        }
      }
    }
    
    // Builds the class attribute from the style id, its parent style ids and an optional extra selector
    public String generateCssClassSelectors( String styleId, 
                                             String extraSelector ) {
      // A null id and an id that Strings.nullForEmpty maps to null are rejected with different
      // exception types.
      if( null == styleId ) {
        throw new NullPointerException( "styleId" );
      }
      
      if( null == Strings.nullForEmpty( styleId ) ) {
        throw new IllegalArgumentException( "styleId" );
      }
      
      String currentSid = styleId;
      StringBuffer className = new StringBuffer();
      
      // Walks from the style up through its ancestors, putting each parent in front of the class
      // list. With parents 3→2 and 2→1, the pass for 3 gives "s2 ", the pass for 2 gives "s1 s2 ",
      // and the pass for 1 stops. A parent chain that loops back on itself would keep this loop
      // running.
      do{
        String parentSid = Strings.nullForEmpty( this.parentStyleIds.get( currentSid ) );
        // Only prefix if we have a parent 
        if( null != parentSid ) {
          className.insert( 0, 's' );
          className.insert( 1, parentSid );
          // Space after the parent style so that all styles go into one class attribute
           className.insert( 1 + parentSid.length(), ' ' );
        }

        currentSid = parentSid;
      } while( null != currentSid );

      // The style's own class goes last, after all ancestors. In the example above with
      // extraSelector "ovh" the result is "s1 s2 s3 ovh".
      className.append( 's' );
      className.append( styleId );
      
      if( null != extraSelector ) {
        className.append( ' ' );
        className.append( extraSelector );
      }

      return className.toString();
    }
    
    private void generate4MsieBrowsers(final String ct, final CellContentElement.Context cellContext, final CellContentElement.DrillContext drillContext) throws Exception{
      if( ct != null )
      {
        // Holds the span width left after making room for the drill-up icon.
        int visibleWidth;
        this.writer.startElement( "span" );
        this.writer.attribute( "class","nwt dib ovh" );
        if( arguments.getDrillMode() && null != drillContext ) {
          if( null != Strings.nullForEmpty(drillContext.boDrillAttribute) ) {
            this.writer.attribute( "bodrill", drillContext.boDrillAttribute );          
          }
        }
        
        // Padding comes first, then the width (or the internalWidth string), then the drill style.
        // All of it goes into one style attribute on the span.
        StringBuffer inlineStyle = new StringBuffer();
        if( null != cellContext )
        {
            inlineStyle.append(cellContext.padding);
            
            if(null != drillContext && drillContext.hasDrillUpIcon){
                // Leave room for the drill up icon, never below zero
                visibleWidth = 0;
                
                // 22 pixels are kept for the drill-up icon, and the width never goes below zero.
                // cellWidth 100 gives "width:78px;", while cellWidth 22 or less gives
                // "width:0px;".
                if(22 < cellContext.cellWidth){
                    visibleWidth = cellContext.cellWidth - 22;
                }

                inlineStyle.append("width:");
                inlineStyle.append(visibleWidth);
                inlineStyle.append("px;");
            }
            else{
                inlineStyle.append(cellContext.internalWidth);
            }
        }
        
        // The drill style set by addDrillContextForCell, for example the underline used for
        // drill-down cells, is appended last.
        if( arguments.getDrillMode() && null != drillContext ) {
          if( null != Strings.nullForEmpty( drillContext.inlineStyle ) ) {
            inlineStyle.append( drillContext.inlineStyle );
          }
        }
        
        if( 0 < inlineStyle.length() ) {
          this.writer.attribute( "style", inlineStyle.toString() );  
        }
        
        // The content is written raw inside the span, so ct must already be HTML for this
        // position.
        this.writer.writeRaw( ct );
        this.writer.endElement( "span" );                    
        // The drill-up icon follows the span inside the same td, aligned top. Its bodrill value is
        // the drill-up attribute built by addDrillContextForCell.
        if( arguments.getDrillMode() && null != drillContext && drillContext.hasDrillUpIcon)
        {
          this.writer.startElement("img");
          this.writer.attribute("src","images/drillUp.gif");
          this.writer.attribute("align","top");
          
          if( null != Strings.nullForEmpty( drillContext.boDrillAttributeForDrillUp ) )
          {
            this.writer.attribute("bodrill",drillContext.boDrillAttributeForDrillUp);
          }
          
          this.writer.endElement("img");
        }
      }
      else
      {
        this.writer.writeRaw("&nbsp;");
      } 
    }
    
    private void generate4MozillaBrowsers(final String ct, final CellContentElement.Context cellContext, final CellContentElement.DrillContext drillContext) throws Exception{
      if( ct != null )
      {
        // For UserAgentFamily.Mozilla the span sits inside a div that hides overflow and takes the
        // cell's internalHeight as its style. Unlike the other branch, the span gets no width
        // here.
        this.writer.startElement( "div" );
        this.writer.attribute("class","ovh vai");
        if( null != cellContext)
        {
            this.writer.attribute("style", cellContext.internalHeight);
        }
        
        this.writer.startElement( "span" );
      
        this.writer.attribute( "class","nwt dib" );
              
        if( arguments.getDrillMode() && null != drillContext ) 
        {
          if( null != Strings.nullForEmpty(drillContext.boDrillAttribute) ) 
          {
            this.writer.attribute("bodrill",drillContext.boDrillAttribute);          
          }
        }
        
        StringBuffer inlineStyle = new StringBuffer();

        if( null != cellContext )
        {
            inlineStyle.append(cellContext.padding);
        }
        if( arguments.getDrillMode() && null != drillContext ) {
          if( null != Strings.nullForEmpty( drillContext.inlineStyle ) ) {
            inlineStyle.append( drillContext.inlineStyle );
          }
        }
        
        if( 0 < inlineStyle.length() ) {
          this.writer.attribute( "style", inlineStyle.toString() );  
        }
        
        this.writer.writeRaw( ct );
        this.writer.endElement("span");                    
        this.writer.endElement("div"); 
        
        // The icon comes after the wrapper div and is aligned right.
        if( this.arguments.getDrillMode() && null != drillContext && drillContext.hasDrillUpIcon )
        {
          this.writer.startElement("img");
          this.writer.attribute("src","images/drillUp.gif");
          this.writer.attribute("align","right");
          
          if( null != Strings.nullForEmpty( drillContext.boDrillAttributeForDrillUp ) )
          {
            this.writer.attribute("bodrill", drillContext.boDrillAttributeForDrillUp );
          }
          
          this.writer.endElement("img");
        }
      }
      else
      {
        this.writer.writeRaw("&nbsp;");
      } 
    }
    
    private void writeBodyAttributes( )
    {
      // Parses name="value" pairs and writes them as body attributes
      String bodyAttributes = Strings.nullForEmpty( this.arguments.getBodyAttributes() );
    
      // Parses name="value" pairs in order. For a="1" b="2": '=' at 1 gives name "a" and value
      // "1", and the search resumes at 5. The next '=' at 7 gives name "b" (trimmed) and value
      // "2". No further '=' ends the loop.
      if( null != bodyAttributes) {
        int startIndex = 0;
        int matchIndex = 0;
        int valueStartIndex = 0;
        int valueEndIndex = 0;
          
        try {
              matchIndex = 0;

        startIndex = 0;

        // The loop only runs while an '=' is found after position 0, so an '=' in the very first
        // character stops parsing at once.
        while( 0 < ( matchIndex = bodyAttributes.indexOf( "=", startIndex ) ) ) {
          if( 0 < matchIndex ) {
            String attributeName = bodyAttributes.substring( startIndex, matchIndex).trim();

            startIndex = bodyAttributes.indexOf( "\"", matchIndex );

            // The value must be double-quoted. When no quote follows the '=', parsing stops. Pairs
            // already written stay on the body.
            if( 0 < startIndex ) {
              valueStartIndex = startIndex;
              valueStartIndex++; // Skip the opening " character
              valueEndIndex = bodyAttributes.indexOf( "\"", valueStartIndex );
              if( 0 < valueEndIndex ) {
                String attributeValue = bodyAttributes.substring( valueStartIndex, valueEndIndex );
                this.writer. attribute( attributeName, attributeValue );                  
                startIndex = (valueEndIndex+1);
              }
            }
            else {
              break;
            }
          }
          else {
            break;
            }
          }
        }
        catch( Exception e ) {
          // Any failure, including from the writer, is logged and swallowed, so the body keeps the
          // attributes written so far.
          WILogger.error( this, e, "writeBodyAttributes failed" );
        }
      }
    }

    public void endPageElement(final boolean bIsElementEmpty, final boolean hasClipping)
                         throws Exception
    {
      // An empty element gets a non-breaking space, so its div is never written without content.
      if( bIsElementEmpty ) {
        this.writer.writeRaw( "&nbsp;" );
      }
      
      this.writer.endElement( "div" );    
             
    }
    
    public void endGraph(final GraphElement.Context context)
                         throws Exception {
      // Writes a spacer, then closes the inner and outer divs opened by startGraph.
      this.writer.writeRaw( "&nbsp;");
      this.writer.endElement( "div" );
      this.writer.endElement( "div" );
    }
    
    public void startGraph(final GraphElement.Context context)
                       throws Exception 
    {
        // A graph is wrapped in two divs. The outer one hides overflow and takes any clip
        // position; the inner one carries the block id, reference, classes and positioning.
        // endGraph closes both.
        this.writer.startElement( "div" );
        this.writer.attribute("class","ovh");
        String cssPosition = null;
        
        if(context.isGraphInTable){
            cssPosition = HtmlHelper.cssClipPosition( context.clipping,context.position,true);
        }else{
            cssPosition = HtmlHelper.cssClipPosition( context.clipping,context.position,true);
        }

        if( null != cssPosition )
        {
                this.writer.attribute("style", cssPosition );
        }
        
        this.writer.startElement( "div" );                    
        if( null != context.bId )
        {
            this.writer.attribute("bid", context.bId);
        }

        if( null != context.ref )
        {
            this.writer.attribute("idref", context.ref);
        }
        if( null != context.sId )
        {
            this.writer.attribute( "class", this.generateCssClassSelectors( context.sId, "ovh" ) );
        }
        
        // As in startCell, the fifth cssPosition argument is true exactly when the outer div
        // received a clip position.
        if( cssPosition != null){
            this.writer.attribute("style", HtmlHelper.cssPosition( context.clipping,context.position,true,true,true, context.borderThickness) );
        }else{
            this.writer.attribute("style", HtmlHelper.cssPosition( context.clipping,context.position,true,true,false, context.borderThickness) );            
        }
    }
    
    private void addAreas( List<GraphElement.Area> areas)  throws Exception {
      for(int i = 0; i < areas.size(); i++) 
      {
          // Each area gets its own map element holding a single area. The map name is taken from
          // the area's drillContext, which must therefore be non-null.
          this.writer.startElement(  "map" );
          
          if( null != Strings.nullForEmpty( areas.get(i).drillContext.mapName) ) 
          {
              this.writer.attribute("name", areas.get(i).drillContext.mapName);
          }
          
          this.writer.startElement(  "area" );
          
            // Mapping of shapeAttr: "circle" writes "circ", "poly" writes "poly", and any other
            // non-null value writes "rect". A null shapeAttr writes no shape attribute.
            if(areas.get(i).shapeAttr != null){
                if(areas.get(i).shapeAttr.equals("circle") ) {
                // Shapes not supported by HTML fall back to rect
                    this.writer.attribute( "shape", "circ" );
                }else{
                    if(areas.get(i).shapeAttr.equals( "poly") ) {
                        this.writer.attribute( "shape", "poly" );
                    }
                    else {
                        this.writer.attribute( "shape", "rect" );
                    }
                }
            }
          if( null != areas.get(i).coordsAttr ) {
            this.writer.attribute( "coords", areas.get(i).coordsAttr );
          }

          // In drill mode each area gets an href and bodrill attribute from
          // addDrillContextForGraph.
          if(this.arguments.getDrillMode()) {
            addDrillContextForGraph(areas.get(i));  
          }
            
          this.writer.writeRaw(" ");
          this.writer.endElement( "area" );
          this.writer.endElement("map");
      }
    }
    
    public void addGraph(final GraphElement.Context context,
                         final String pixel_width, 
                         final String pixel_height, 
                         final String key, 
                         final List<GraphElement.Area> areas)
                         throws Exception 
    {
        // The maps are written before the img they belong to.
        this.addAreas( areas );
        
        this.writer.startElement( "img" );
        this.writer.attribute("border","0" );
        
        // Width and height become pixel declarations when given, e.g. "width:300px;height:200px;".
        // The style attribute is written even when neither is given, then with an empty value.
        StringBuffer inlineStyle = new StringBuffer();
        if(null != pixel_width)
        {
            inlineStyle.append("width:");  
            inlineStyle.append(pixel_width);
            inlineStyle.append("px;");  
        }
      
        if(null != pixel_height)
        {
            inlineStyle.append("height:");  
            inlineStyle.append(pixel_height);
            inlineStyle.append("px;");  
        }
        
        if(inlineStyle != null)
        {
            this.writer.attribute("style", inlineStyle.toString() );
        }

        // The src is set only when a key exists and the images URL is configured, and is the
        // images URL followed directly by the key.
        if( null != key )
        {
          StringBuffer srcUrl = new StringBuffer();
          if( null != Strings.nullForEmpty( this.arguments.getImagesUrl() )) 
          {
              srcUrl.append(this.arguments.getImagesUrl());
              srcUrl.append(key);
              this.writer.attribute( "src", srcUrl.toString() );      
          } 
        }

        // usemap is "#" plus the graph's ref. Under HTML rules the browser links the image to a
        // map whose name equals that ref.
        if( this.arguments.getDrillMode() && null != Strings.nullForEmpty( context.ref ) ) {
            StringBuffer useMap = new StringBuffer( context.ref.length() + 1 );
            useMap.append( '#' );
            useMap.append( context.ref );
            this.writer.attribute( "usemap", useMap.toString() );      
        }
        
        this.writer.writeRaw(" ");
        this.writer.endElement( "img" );
    }
    
    public void startXElement( XBlockElement.Context context )
                               throws Exception {
      // we ignore this
    }
    
    public void addXElement( XBlockElement.Context context, 
                             HashMap<String, String> blockInfos, 
                             Vector<XBlockElement.Blob> blobs,
                             List<String> jsonZoneMaps)
                             throws Exception {
      // we ignore this
    }
    
    public void endXElement( XBlockElement.Context context )
                             throws Exception {
      // we ignore this
    }
    
    public void addTable( String tableClass, 
                          String bid, 
                          String ref, 
                          String padding, 
                          String spacing, 
                          String sid, 
                          String nbcol, 
                          String nbrow, 
                          String[] position, 
                          String voverflow, 
                          String hoverflow ) 
                          throws Exception {
      // The table element stays open for its cols and rows. endTable closes it.
      this.writer.startElement( "table" );
      
      if( null != bid ) {
        this.writer.attribute( "bid", bid );
      }
      
      if( null != ref ) {
        this.writer.attribute( "idref", ref );
      }
      
      // Spacing "0" or null both write cellspacing "0", and the table then also gets the bc class.
      // Under CSS, collapsed borders ignore spacing, so bc is left out when a real spacing is set.
      boolean noSpacing = true;
      if( null != spacing && !spacing.equals("0") ) {
        this.writer.attribute( "cellspacing", spacing );
        noSpacing = false;
      }
      else
      {
        this.writer.attribute( "cellspacing", "0" );
      }
      
      if( null != sid ) {
        if (noSpacing)
        {
          this.writer.attribute( "class", this.generateCssClassSelectors( sid , "dt bc") );
        }
        else {
          this.writer.attribute( "class", this.generateCssClassSelectors( sid , "dt" ) );
        }
      }

      if( null != nbcol ) {
          this.writer.attribute( "cols", nbcol );
      }

      // Tables are placed absolutely, using only the top and left values taken from the position.
      StringBuffer inlineStyle = new StringBuffer();
      inlineStyle.append("position:absolute;");
      inlineStyle.append(HtmlHelper.CssTop( position ));
      inlineStyle.append(HtmlHelper.CssLeft( position ));
      this.writer.attribute( "style", inlineStyle.toString() );
    }
    
    public void addTableCol( String index, 
                             boolean isHeader, 
                             String x, 
                             String w, 
                             String cid ) 
                             throws Exception {
      // The col element stays open until endTableCol. Only the width is copied; index, header
      // flag, x and cid are not written.
      this.writer.startElement( "col" );
      
      if( null != w ) {
        this.writer.attribute( "width", w );
      }
    }
    
    public void endTable()
                          throws Exception {
      this.writer.endElement( "table" );
    }
    
    public void endTableCol()
                             throws Exception {
      this.writer.endElement( "col" );
    }
    
    public void startTableRow( String index, 
                               boolean isTableHeader, 
                               String[] position, 
                               String cid )
                               throws Exception {
      // The row height is computed from the position with no border thickness or cell context.
      this.writer.startElement( "tr" );
      
      String height = HtmlHelper.cssHeight(position, false, null, null);
      this.writer.attribute( "style", height );
    }  
    
    public void addTableHeader()
                                throws Exception {
      this.writer.startElement( "th" );
    }

    public void addTableData()
                              throws Exception {
      this.writer.startElement( "td" );
    }
    
    public void endTableHeader(boolean isEmptyTableData)
                              throws Exception {
      this.writer.endElement( "th" );
    }
    
    public void endTableData(boolean isEmptyTableData)
                              throws Exception {
      this.writer.endElement( "td" );
    }

    public void setTableDataAttributes( String sid, 
                                        String vtype, 
                                        String htype, 
                                        String colspan, 
                                        String rowspan )
                                        throws Exception 
    {
      // These attributes land on the th or td opened by addTableHeader or addTableData, so this
      // call must come before that cell's content.
      if( null != sid )
      {
        this.writer.attribute( "class", this.generateCssClassSelectors( sid, "npd ovh" ) );
      }
      
      // scope is "col" when a vertical type is given, otherwise "row" when a horizontal type is
      // given. vtype wins when both are present.
      if( null != vtype ) {
        this.writer.attribute( "scope", "col" );
      }
      else if( null != htype ) {
        this.writer.attribute( "scope", "row" );
      }
      
      // A span of "1" is the HTML default, so colspan and rowspan are written only for other
      // values.
      if( null != colspan && !colspan.equals( "1" ) ) {
         this.writer.attribute( "colspan", colspan );
      }
      
      if( null != rowspan && !rowspan.equals( "1" ) ) {
        this.writer.attribute( "rowspan", rowspan );
      }
    }

    public boolean needsTableData(BagElement.Context context) throws Exception{
        // Returns false only for a section bag under UserAgentFamily.Mozilla. A null context or
        // any other case asks for a table-data cell.
        boolean needsTD = true;
        if(null != context ){
            if(context.isSection )
            {
                if(UserAgentFamily.Mozilla == this.arguments.getUserAgent() ){
                    needsTD = false;
                }
            }
        }
        return needsTD;
    }
    
    
    public void endTableRow()
                             throws Exception {
      this.writer.endElement( "tr" );
    }
    
    
    public void startTableCell( CellContentElement.Context cellContext )
                                throws Exception {
        // The clipped width, clipped height and padding are computed first and stored back into
        // cellContext, where the generate4 methods later read padding and internalWidth.
        cellContext.width = HtmlHelper.CssClipWidth( cellContext.clipping, cellContext.position, true, cellContext.borderThickness, cellContext );
        cellContext.height = HtmlHelper.CssClipHeight( cellContext.clipping, true, cellContext.borderThickness, cellContext );
        cellContext.padding = HtmlHelper.cssPadding( cellContext.pad, cellContext.borderThickness );
          
        // These attributes are written onto the th or td that is already open, so this call must
        // follow addTableData or addTableHeader before any child element.
        if( null != cellContext.bId ) {
          this.writer.attribute( "bid", cellContext.bId );
        }

        if( null != cellContext.ref ) {
          this.writer.attribute( "idref", cellContext.ref );
        }

        if( null != cellContext.sId ) {
          this.writer.attribute( "class", this.generateCssClassSelectors( cellContext.sId, "npd ovh"  ) );          
        }
        
        StringBuffer inlineStyleTd = new StringBuffer();
        
        // UserAgentFamily.Mozilla takes internalWidth and other families take the clipped width.
        // The height follows in the same style attribute.
        if(UserAgentFamily.Mozilla == this.arguments.getUserAgent() ){
            inlineStyleTd.append(cellContext.internalWidth);
        }else{
            inlineStyleTd.append(cellContext.width);
        }
        inlineStyleTd.append(cellContext.height);
        this.writer.attribute( "style", inlineStyleTd.toString() );
        
        // With a clip position, an empty div holding that position is written and closed, and the
        // cell is marked isClipped. The content div below then takes full positioning.
        String cssPosition = HtmlHelper.cssClipPosition( cellContext.clipping, cellContext.position, false );
        
        if( null != cssPosition )
        {
            this.writer.startElement( "div" );                
            this.writer.attribute( "class",  "vai dib ovh" );
            this.writer.attribute( "style", cssPosition );
            cellContext.isClipped = true;
            this.writer.endElement( "div" );
        }

        // This content div stays open until endTableCell. Without clipping its style is just the
        // internal width string.
        this.writer.startElement( "div" );
        this.writer.attribute( "class", "ovh vai" );
        if( cellContext.isClipped ) {
          this.writer.attribute( "style", HtmlHelper.cssPosition( cellContext.clipping, cellContext.position, true, true, true, cellContext.borderThickness ) );          
        }
        else
        {
            this.writer.attribute( "style", cellContext.internalWidth ); 
        }
    }
    
    public void endTableCell()
                              throws Exception {
      // Closes only the content div. The td or th itself is closed by endTableData or
      // endTableHeader.
      this.writer.endElement( "div" );
    }
    
    
    public void addDrill( DrillDictionary drillDictionary )
                          throws Exception {
        // Emits one script element: first the helper's base drill script, then for each descriptor
        // index i the line DrillPathInfoAr[i]=new DP("id"); followed by its down, up and by
        // operations, in that order.
        StringBuffer drillScript = new StringBuffer();
        
        try{
          this.writer.startElement( "script" );     
          this.writer.attribute( "type" , "text/javascript" );
          this.writer.attribute( "language" , "JavaScript1.2" );
          
          drillScript.append(HtmlHelper.WriteDrillScript(this.arguments));
          
          int i;
          // The loop index is the descriptor's position in the list. A null entry is skipped but
          // still uses up its index, so array slots keep that numbering.
          for( i = 0; i< drillDictionary.getdrillDescriptors().size(); i++ ) {
              DrillDescriptor drillDesc = drillDictionary.getdrillDescriptors().get( i );
                
              if( null != drillDesc ) { 
              drillScript.append( "DrillPathInfoAr[" );
              drillScript.append( i );
              drillScript.append( "]=new DP(\"" );
              drillScript.append( drillDesc.getId() );
              drillScript.append( "\");" );
                   
              // A descriptor without an info reference, or whose reference is not in the info map,
              // gets only its DP line.
              if( null != drillDesc.getInfoIdRef() ) {
                DrillInfo drillInfo = drillDictionary.getdrillInfos().get( drillDesc.getInfoIdRef() );
              
                if( null != drillInfo ) {
                  List<DrillStruct> drillStructDown = null;
                  drillStructDown = drillInfo.DrillStructures( DrillType.down );
               
                  if( null != drillStructDown && 0 < drillStructDown.size() ) {
                    drillScript.append( this.addDrillPaths( drillStructDown, i ) );
                  }

                  List<DrillStruct> drillStructUp = null;
                  drillStructUp = drillInfo.DrillStructures( DrillType.up );

                  if( null != drillStructUp && 0 < drillStructUp.size() ) {
                    drillScript.append( this.addDrillPaths( drillStructUp, i ) );
                  }
                    
                  List<DrillStruct> drillStructBy = null;
                  drillStructBy = drillInfo.DrillStructures( DrillType.by );

                  if( null != drillStructBy && 0 < drillStructBy.size() ) {
                    drillScript.append( this.addDrillPaths( drillStructBy , i) );                      
                  }                     
                    
                }
              }
            }
          }
          this.writer.text( drillScript.toString() );
          this.writer.endElement( "script" );
        }
        catch( HtmlException xe )
        {
            // Writing failures are logged and swallowed. The dictionary below is still stored
            // either way.
            WILogger.error( this, xe, "addDrill failed" );
        }
        // Stored last, for addDrillContextForCell and addDrillContextForGraph to use. Both look
        // descriptors up in it, so addDrill must run before any drill-mode cell or graph content.
        this.m_drillDictionary = drillDictionary;
    }
    
    /**
     * Needs a non-empty list; the callers only pass lists with at least one element.
     */
    private String addDrillPaths( List<DrillStruct> drillStructs, 
                                  int descriptorIndex ){
      StringBuffer drillOnDimension = new StringBuffer();
      List<DrillPath> drillPathList;
      // The paths and the drill type both come from the first structure in the list.
      int listIndex1 = 0; // Only the first drill structure provides the paths
        
      drillPathList = drillStructs.get( listIndex1 ).getPaths();

      int i;
      // Writes one AddDrillOp call per dimension of each non-null path. A path with three
      // dimensions adds three calls to the same descriptor index.
      for( i = 0; i < drillPathList.size(); i++ ) {
        DrillPath path = drillPathList.get( i ); 
          
        if( null != path ) {
          List<DrillDimension> drillDimensionList = path.getDimensions();
              
          if( null != drillDimensionList) {
            int j;
            for( j = 0; j < drillDimensionList.size(); j++ ) {
              drillOnDimension.append( "DrillPathInfoAr[" );
              drillOnDimension.append( descriptorIndex );
              drillOnDimension.append( "].AddDrillOp('" );
              // The type becomes the quoted first argument. An unknown type is logged and leaves
              // the quotes empty.
              switch(drillStructs.get( listIndex1 ).getType()) {
                case DrillType.up :
                  drillOnDimension.append("up");
                  break;
                case DrillType.down :
                  drillOnDimension.append("down");
                  break;
                case DrillType.by :
                  drillOnDimension.append("by");
                  break;
                default:
                  WILogger.error( this,"Invalid drill type");
               }
              
               drillOnDimension.append( "'," );
               StringBuffer hierarchyIds = new StringBuffer();
               StringBuffer hierarchyNames = new StringBuffer();
               StringBuffer dimIds = new StringBuffer();
               StringBuffer dimNames = new StringBuffer();
               StringBuffer scopes = new StringBuffer();

               int structsCount = drillStructs.size();
               
               // With several structures, each argument becomes a JavaScript array with one entry
               // per structure. Hierarchy key, caption and scope come from the current path, while
               // dimension key and caption come from each structure's first path and first
               // dimension. Every structure therefore needs at least one path with one dimension.
               if( 1 < structsCount ) {
                 //if we have a setof drillKeys, we want all the sub drillpaths/dimensions to be visible all at once
                 hierarchyIds.append( "new Array('" );
                 hierarchyNames.append( "new Array('" );
                 dimIds.append( "new Array('" );
                 dimNames.append( "new Array('" );
                 scopes.append( "new Array('" );

                 int k;
                 for( k =0; k< structsCount; k++ ) {
                   hierarchyIds.append( HtmlHelper.ParseJsString( path.getObjectKey() ) );
                   hierarchyNames.append( HtmlHelper.ParseJsString( path.getCaption() ) );
                   dimIds.append( HtmlHelper.ParseJsString( drillStructs.get( k ).getPaths().get( 0 ).getDimensions().get( 0 ).getObjectKey() ) );
                   dimNames.append( HtmlHelper.ParseJsString( drillStructs.get( k ).getPaths().get( 0 ).getDimensions().get( 0 ).getCaption() ) );
                   scopes.append( path.getInScope( ) );

                   if( k < structsCount - 1 ) {
                     hierarchyIds.append( "','" );
                     hierarchyNames.append( "','" );
                     dimIds.append( "','" );
                     dimNames.append( "','" );
                     scopes.append( "','" );
                   }
                 }
                 hierarchyIds.append( "')" );
                 hierarchyNames.append( "')" );
                 dimIds.append( "')" );
                 dimNames.append( "')" );
                 scopes.append( "')" );
               }
               else {
                 // With one structure each argument is a single quoted string taken from the
                 // current path and dimension j. For path key H, caption T, dimension key D,
                 // caption M and scope 1 at index 0, the call is
                 // DrillPathInfoAr[0].AddDrillOp('down','H','T','D','M','1');, with values as
                 // ParseJsString returns them.
                 hierarchyIds.append( '\'' );
                 hierarchyIds.append( HtmlHelper.ParseJsString( path.getObjectKey() ) );
                 hierarchyIds.append( '\'' );
                 hierarchyNames.append( '\'' );
                 hierarchyNames.append( HtmlHelper.ParseJsString( path.getCaption() ) );
                 hierarchyNames.append( '\'' );
                 dimIds.append( '\'' );
                 dimIds.append( HtmlHelper.ParseJsString(drillDimensionList.get( j ).getObjectKey()) );
                 dimIds.append( '\'' );
                 dimNames.append( '\'' );
                 dimNames.append( HtmlHelper.ParseJsString(drillDimensionList.get( j ).getCaption()) );
                 dimNames.append( '\'' );
                 scopes.append( '\'' );
                 scopes.append( path.getInScope());
                 scopes.append( '\'' );
               }
               
               // The five arguments are joined with commas after the type, and the call is closed
               // with ");".
               drillOnDimension.append( hierarchyIds );
               drillOnDimension.append( ',' );
               drillOnDimension.append( hierarchyNames );
               drillOnDimension.append( ',' );
               drillOnDimension.append( dimIds );
               drillOnDimension.append( ',' );
               drillOnDimension.append( dimNames );
               drillOnDimension.append( ',' );
               drillOnDimension.append( scopes );
               drillOnDimension.append( ");" );
              }
            }
          }
        }
      
      return drillOnDimension.toString();
    }
    
    private void addDrillContextForCell(final CellContentElement.Context cellContext, CellContentElement.DrillContext drillContext)
    {
          boolean hasDrillUpIcon              = false;
          List<DrillStruct> drillStructsDown  = null;
          List<DrillStruct> drillStructsUp    = null;
          StringBuffer inlineStyle            = new StringBuffer();
          StringBuffer customDrillAttribute    = null;
          StringBuffer customeDrillUpAttribute = null;
          StringBuffer drillFilters           = new StringBuffer();
          
          // An up arrow in the drill context is what turns on the drill-up icon that the generate4
          // methods draw after the content.
          if(null != drillContext.upArrow) hasDrillUpIcon = true;
          
          // Down and up structures are looked up only when a dictionary and a descriptor id exist.
          // Any drill-down structure also underlines the cell text through its inline style.
          if(null != m_drillDictionary && null != drillContext.descriptorId){
              drillStructsDown = m_drillDictionary.DrillStructures( drillContext.descriptorId, DrillType.down );
              drillStructsUp = m_drillDictionary.DrillStructures( drillContext.descriptorId, DrillType.up );
              if(null != drillStructsDown && 0 < drillStructsDown.size()){
                inlineStyle.append("text-decoration:underline;");
              }
          }

          // The cell values are joined with commas into one string that is quoted as a whole
          // later, so values "x" and "y" become 'x,y'.
          for(int i = 0; i < drillContext.cellValue.size(); i++) 
          {
            drillFilters.append( HtmlHelper.ParseJsString(drillContext.cellValue.get(i)));
            if(i != drillContext.cellValue.size() - 1 ){
              drillFilters.append(',');
            }
          }
          
          DrillDescriptor drillDesc = null;
          // A non-empty descriptor id triggers a lookup in m_drillDictionary, which addDrill must
          // have set by then.
          if(null != Strings.nullForEmpty( drillContext.descriptorId) ) 
          {
            drillDesc = m_drillDictionary.GetDrillDescriptor( drillContext.descriptorId );
          }
          
          customDrillAttribute = new StringBuffer();
          customeDrillUpAttribute = new StringBuffer();
          StringBuffer partialBoDrillAttribute = new StringBuffer();
          
          customDrillAttribute.append('\'');
          customeDrillUpAttribute.append('\'');

          // Drill-down wins over drill-up for the main attribute's leading operation. The drill-up
          // attribute starts with 'up when an icon is shown and either direction exists. When
          // neither direction exists, both start with 'null.
          if( null != drillStructsDown && 0 < drillStructsDown.size() )
          {
            customDrillAttribute.append("down");
            if(true == hasDrillUpIcon)
            {
                customeDrillUpAttribute.append("up");
            }
          }
          else
          {
             if( null != drillStructsUp && 0 < drillStructsUp.size() )
             {
               customDrillAttribute.append("up");
               if(true == hasDrillUpIcon)
               {
                   customeDrillUpAttribute.append("up");
               }
             }
             else
             {
               customDrillAttribute.append("null");
               customeDrillUpAttribute.append("null");
             }
          }
          
          
          // This tail is shared by the main attribute and the drill-up attribute. The parent block
          // id and its closing quote are added only when a descriptor was found.
          partialBoDrillAttribute.append("','");
          partialBoDrillAttribute.append(drillContext.descriptorId);
          partialBoDrillAttribute.append("','");
          if(null != drillDesc)
          {
            partialBoDrillAttribute.append(drillDesc.getParentBid());
            partialBoDrillAttribute.append("',");
          }
          
          DrillStruct drillStruct = null;
          
          if( null != drillStructsDown && 0 < drillStructsDown.size()) {
            drillStruct = drillStructsDown.get(0);                  
          }
          else {
            if( null != drillStructsUp && 0 < drillStructsUp.size() ) {
              drillStruct = drillStructsUp.get(0);
            }
          }
          
          // The first from-object key of the chosen structure (down first, else up) becomes the
          // next quoted argument.
          if( null != drillStruct && 1 <= drillStruct.getFromObjects().size() ) {
            partialBoDrillAttribute.append('\'');
            partialBoDrillAttribute.append( HtmlHelper.ParseJsString(drillStruct.getFromObjects().get(0).getObjectKey()) );
            partialBoDrillAttribute.append("',");
          }

          
          // Example for plain values that ParseJsString leaves unchanged: down structures,
          // descriptor d1, parent b0, from-object F, values x and y, and cell bid c9 give
          // 'down','d1','b0','F',new Array ('x,y'),'c9'. With no cell values the array is written
          // as new Array ().
          if(drillContext.cellValue.size() != 0) {
            partialBoDrillAttribute.append("new Array (");
            partialBoDrillAttribute.append('\'');
            partialBoDrillAttribute.append(drillFilters);
            partialBoDrillAttribute.append('\'');
            partialBoDrillAttribute.append(")");
          }
          else{
            partialBoDrillAttribute.append("new Array ()");
          }

          if(null != cellContext)
          {
            if(  null != Strings.nullForEmpty( cellContext.bId) )
            {
              partialBoDrillAttribute.append(",'");
              partialBoDrillAttribute.append(cellContext.bId);
              partialBoDrillAttribute.append('\'');
            }
            
          }
          
          // The results are handed back through the drill context for addCellContent's generate4
          // call. boDrillAttributeForDrillUp is set only when an icon is shown.
          drillContext.inlineStyle = inlineStyle.toString();
          
          customDrillAttribute.append(partialBoDrillAttribute);
          
          if(hasDrillUpIcon){
              customeDrillUpAttribute.append(partialBoDrillAttribute);
              drillContext.boDrillAttributeForDrillUp = customeDrillUpAttribute.toString();
          }
          
          drillContext.boDrillAttribute = customDrillAttribute.toString();
          drillContext.hasDrillUpIcon = hasDrillUpIcon;
    }
    
    private void addDrillContextForGraph(final GraphElement.Area area) throws Exception{
        
        StringBuffer customDrillAttribute    = new StringBuffer();;
        List<DrillStruct> drillStructsDown  = null;
        List<DrillStruct> drillStructsUp    = null;
        DrillDescriptor drillDesc           = null;
        StringBuffer drillFilters           = new StringBuffer();
        
        DrillStruct drillStruct = null;

        // Areas not marked valid get no drill attributes. Valid ones need m_drillDictionary, since
        // the descriptor lookup below is made without a null check.
        if(area.isMapValid){
            if(null != m_drillDictionary && null != area.drillContext.descriptorId){
              drillStructsDown = m_drillDictionary.DrillStructures( area.drillContext.descriptorId, DrillType.down );
              drillStructsUp = m_drillDictionary.DrillStructures( area.drillContext.descriptorId, DrillType.up );
          }

          for(int i = 0; i < area.drillContext.cellValue.size(); i++) 
          {
            drillFilters.append( HtmlHelper.ParseJsString(area.drillContext.cellValue.get(i)));
            if(i != area.drillContext.cellValue.size() - 1 ){
              drillFilters.append(',');
            }
          }

          drillDesc = m_drillDictionary.GetDrillDescriptor( area.drillContext.descriptorId );
          
          // Chooses the leading operation the same way as for cells: 'down when drill-down
          // structures exist, else 'up, else 'null.
          customDrillAttribute.append('\'');
          if( null != drillStructsDown && 0 < drillStructsDown.size() ) {
            customDrillAttribute.append("down");
          }
          else {
            if( null != drillStructsUp && 0 < drillStructsUp.size() ) {
              customDrillAttribute.append("up");
            }
            else {
              customDrillAttribute.append("null");
            }
          }
          
          customDrillAttribute.append("','");
          customDrillAttribute.append(area.drillContext.descriptorId);
          customDrillAttribute.append("','");
          
          if(null != drillDesc)
          {
            customDrillAttribute.append(drillDesc.getParentBid());
            customDrillAttribute.append("',");
          }
          

          
          if( null != drillStructsDown && 0 < drillStructsDown.size()) 
          {
            drillStruct = drillStructsDown.get(0);                  
          }
          else 
          {
            if( null != drillStructsUp && 0 < drillStructsUp.size() ) 
            {
              drillStruct = drillStructsUp.get(0);
            }
          }
          
          List<DrillDimension> fromObjects = null != drillStruct ? drillStruct.getFromObjects() : null;
          
          // One from-object becomes a single quoted key. Several become an array, e.g. keys A and
          // B give new Array ('A','B').
          if( null != fromObjects && 0 < fromObjects.size() )
          {
            if(1 < fromObjects.size()){
            customDrillAttribute.append("new Array (");
            }

            for(int fromObjIndex=0; fromObjIndex < fromObjects.size(); fromObjIndex++ )
            {
              customDrillAttribute.append('\'');
              customDrillAttribute.append(HtmlHelper.ParseJsString(fromObjects.get(fromObjIndex).getObjectKey()));
              
              if(fromObjIndex < fromObjects.size()-1){
                customDrillAttribute.append("',");
              }
              else {
                customDrillAttribute.append('\'');
              }
            }

            if(1 < fromObjects.size()){
              customDrillAttribute.append(")");
            }
          }

          // Unlike the cell version, the filter array is always written with a leading comma, as
          // new Array ('x,y') or an empty new Array ().
          customDrillAttribute.append(",new Array (");
          if(area.drillContext.cellValue.size() != 0) {
            customDrillAttribute.append('\'');
            customDrillAttribute.append( drillFilters );
            customDrillAttribute.append('\'');
          }
          customDrillAttribute.append(")");

          if(null != Strings.nullForEmpty( area.drillContext.bid) )
          {
            customDrillAttribute.append(",'");
            customDrillAttribute.append(area.drillContext.bid);
            customDrillAttribute.append('\'');
            
          }
          // href "#" makes the area a link without leaving the page. The bodrill attribute carries
          // the drill call arguments built above.
          this.writer.attribute("href", "#");
          if( null != Strings.nullForEmpty( customDrillAttribute.toString() ) ){
            this.writer.attribute("bodrill", customDrillAttribute.toString() );
          }
      }
    }
    
    
    public void addSection( String bid, 
                            String sid,
                            BagElement.Context context,
                            String[] position, 
                            String[] clipping, 
                            String borderThickness, 
                            String padding, 
                            String voverflow, 
                            String hoverflow) throws Exception{
        // Under UserAgentFamily.Msie a section is a zero-spacing table that also carries the block
        // id. Other families get a div without a bid. Both get the tal class plus position,
        // padding and left alignment. endSection closes the matching element.
        if(arguments.getUserAgent() == UserAgentFamily.Msie){
          this.writer.startElement("table");
          this.writer.attribute("cellpadding","0");
          this.writer.attribute("cellspacing","0");
          if( null != sid ) {
            this.writer.attribute( "class", this.generateCssClassSelectors( sid , "tal") );
          }   
          
          if(null != bid){
            this.writer.attribute("bid",bid);          
          }
          
          StringBuffer inlineStyle = new StringBuffer();
          inlineStyle.append(HtmlHelper.cssPosition( clipping, position, true, false, false, borderThickness ));
          inlineStyle.append(HtmlHelper.cssPadding( padding, borderThickness ));
          inlineStyle.append("text-align:left;");
          this.writer.attribute("style",inlineStyle.toString());
        }
        else
        {
          this.writer.startElement("div");

          if( null != sid ) {
            this.writer.attribute( "class", this.generateCssClassSelectors( sid , "tal") );
          }

          StringBuffer inlineStyle = new StringBuffer();
          inlineStyle.append(HtmlHelper.cssPosition( clipping, position, true, false, false, borderThickness ));
          inlineStyle.append(HtmlHelper.cssPadding( padding, borderThickness ));
          inlineStyle.append("text-align:left;");
          this.writer.attribute("style",inlineStyle.toString());
        }
        
    }    
    
    public void addSectionInstance( String sid, 
                                    String[] position, 
                                    String[] clipping, 
                                    String borderThickness, 
                                    String padding,
                                    String fold) throws Exception{
        // Section instances follow the same split: a tr inside the section table for
        // UserAgentFamily.Msie, a div otherwise. endSectionInstance closes whichever was opened.
        if(arguments.getUserAgent() == UserAgentFamily.Msie){
          this.writer.startElement("tr");
  
          if( null != sid ) {
            this.writer.attribute( "class", this.generateCssClassSelectors( sid , null ) );
          }

          StringBuffer inlineStyleTr = new StringBuffer();
          inlineStyleTr.append(HtmlHelper.cssPosition( clipping, position, true, false, false, borderThickness ));
          inlineStyleTr.append("text-align:left;");
          this.writer.attribute("style",inlineStyleTr.toString());
        }
        else
        {
          this.writer.startElement("div");
  
          if( null != sid ) {
            this.writer.attribute( "class", this.generateCssClassSelectors( sid , null ) );
          }

          StringBuffer inlineStyleTr = new StringBuffer();
          inlineStyleTr.append(HtmlHelper.cssPosition( clipping, position, true, true, false, borderThickness ));
          inlineStyleTr.append("text-align:left;");
          this.writer.attribute("style",inlineStyleTr.toString());
        }
    }

    
    public void endSection(final boolean hasOneOrMoreTableRows) throws Exception{
        if(arguments.getUserAgent() == UserAgentFamily.Msie){     
          // A table with no rows gets one filler row holding a single space before it is closed,
          // so the table element is never left without a row.
          if( !hasOneOrMoreTableRows ) {
            this.writer.startElement("tr");
            this.writer.startElement("td");
            this.writer.writeRaw(" ");
            this.writer.endElement("td");
            this.writer.endElement("tr");
          }       
          this.writer.endElement("table");
        }
        else
        {
          this.writer.endElement("div");
        }
    }

    
    public void endSectionInstance() throws Exception{
        // Must be given the same user-agent family as the matching addSectionInstance; the
        // arguments object fixes it for the handler's lifetime.
        if(arguments.getUserAgent() == UserAgentFamily.Msie){
          this.writer.endElement("tr");
        }
        else
        {
          this.writer.endElement("div");
        }
    }
    
    /**
     * Empty section bodies produce no markup here.
     */
    public void addEmptySectionBody(BagElement.Context context) throws Exception{
        
    }
    
    public void addBag(String sid,
            String ref, 
            String[] position, 
            String[] clipping, 
            String borderThickness, 
            String padding, 
            String rh, 
            String rw, 
            String cinfo, 
            String rinfo, 
            String index,
            BagElement.Context context ) throws Exception{
        // A bag starts with one div. When a clip position exists, that outer div takes it and an
        // inner div is opened, and every following attribute lands on the inner div.
        this.writer.startElement("div");
        // Reset for each bag and set only when the inner div is opened. Its value here picks the
        // cssPosition variant below, and it is overwritten by the next bag.
        m_clippingExists = false;
        
        String cssPosition = Strings.nullForEmpty( HtmlHelper.cssClipPosition( clipping, position, true ) );
        if( null != cssPosition) // Clipping found: open an inner div
        {
          this.writer.attribute("style", cssPosition );
          this.writer.startElement("div");
          m_clippingExists = true;
        }
        
        if( null != sid )
        {
         this.writer.attribute("class", this.generateCssClassSelectors( sid , "ovh" ) );
        }

        StringBuffer inlineStyle = new StringBuffer();
        // The flag is passed as cssPosition's fifth argument, following the same clip-dependent
        // pattern as startCell and startGraph.
        inlineStyle.append(HtmlHelper.cssPosition( clipping, position, true, false, m_clippingExists, borderThickness ));
        inlineStyle.append(HtmlHelper.cssPadding( padding, borderThickness ));
        this.writer.attribute("style",inlineStyle.toString());
        
        // Section bags also get their block id, reference and an isSection marker of "0" as custom
        // attributes.
        if( null != context && context.isSection ) {
            this.writer.attribute("bid", context.bid);          
            this.writer.attribute("isSection", "0");          
            this.writer.attribute("idref", context.idref);          
        }
        
        if( null != rh)
        {
          this.writer.attribute("rh",rh);
        }
        
        if( null != rw) 
        {
          this.writer.attribute("rw",rw);
        }
        
        if( null != cinfo) 
        {
          this.writer.attribute("cinfo",cinfo);   
        }
        
        if( null != rinfo) 
        {
          this.writer.attribute("rinfo",rinfo);;           
        }
        
        // A named anchor with a non-breaking space is written inside the bag, so in-page links can
        // target the bag's ref.
        if( null != ref)
        {
          this.writer.startElement("a");
          this.writer.attribute("name",ref);
          this.writer.writeRaw("&nbsp;");     
          this.writer.endElement("a");                    
        }
        
    }

    public void endBag(boolean hasClipping) throws Exception{
        // The caller must pass true exactly when addBag opened the inner clipping div, or the divs
        // end up unbalanced.
        if( hasClipping ) {
          //close clipping div
          this.writer.endElement( "div" );
        }
        this.writer.endElement("div");
    }
    
    /**
     * Chunk mode is not used by this handler.
     */
    public void initChunkMode(int chunkSize) {    
    }

  /**
   * retreives the id of this handler
   * 
   * @return the id of this handler
   */
  public String getId() {
    // Returns whatever setId last stored, or null if it was never called.
    return this.m_handlerId;
  }
    
  /**
   * Set Id of this handler
   * 
   * @param id the id ...
   */
  public void setId(String id) {
    this.m_handlerId = id;
  }
  
  
  /**
   * Band information is not rendered by this handler, so these callbacks do nothing.
   */
  public void addTableBandInfo(boolean bRow, BandInfoElement rootbandinfoelement) {}
  
  public void addTableBandInfo(boolean row, int depth, String id, String bg, String ed, String length, String header, String hdlength, String footer, String flength, String fold, String foldable, String occ) {}
  
  public void addTableBandInfoContext(boolean row, String id, String datapath) {}

  /**
   * Nothing is written at report end; endPage has already closed the document.
   */
  public void endReport() {}
  
  public void addTableBlockInfos(HashMap<String, String> blockInfos) {}
  
}
