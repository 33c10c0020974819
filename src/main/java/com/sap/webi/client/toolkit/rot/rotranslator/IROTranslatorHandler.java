package com.sap.webi.client.toolkit.rot.rotranslator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Interface Handler.
 */
public interface IROTranslatorHandler {

    /**
     * Generate Starting Page Tag to the Handler.
     * 
     * @param rid Report id.
     * @throws Exception
     */
    public void startPage(String rid) throws Exception;

    /**
     * Add Style Name and Value to Handler.
     * 
     * @param sid Style id.
     * @param parentSid Parent style id (null if none).
     * @throws Exception
     */
    public void addStyle(String sid, String parentSid) throws Exception;

    /**
     * Add Font Style to Handler.
     * 
     * @param isItalic true = italic, false=not italic.
     * @param isBold true = bold, false = not bold.
     * @param size Font size.
     * @param face Font name.
     * @param color Font color.
     * @param isStrike true = strike, false = not stroked.
     * @param isUnderline true = underline, false = not underlined.
     * @throws Exception
     */
    public void addFont(boolean isItalic, boolean isBold, String size, String face, String color, boolean isStrike,
            boolean isUnderline) throws Exception;

    /**
     * Add Border to Handler.
     * 
     * @param side Border side.
     * @param isAllSides True if the border is on all sides.
     * @param style Border style.
     * @param isStyleNone True if the border style is none.
     * @param thick Border thickness.
     * @param isThickZero True if the border thickness is 0.
     * @param color Border color.
     * @throws Exception
     */
    public void addBorder(String side, boolean isAllSides, String style, boolean isStyleNone, String thick, boolean isThickZero,
            String color) throws Exception;

    /**
     * Add Background Style to Handler.
     * 
     * @param color Background color (RGB).
     * @param url Background image url.
     * @param isBoImg True if the image url is a boimg:// url.
     * @param type Image fill mode (default, tile, htile or vtile).
     * @param halign Image horizontal alignment.
     * @param valign Image vertical alignment.
     * @param bgVAlign True if the image vertical alignment is middle.
     * @throws Exception
     */
    public void addBackground(String color, String url, boolean isBoImg, String type, String halign,
            String valign, boolean bgVAlign) throws Exception;

    /**
     * Add Link Style to Handler.
     * 
     * @param linkState Link state (link, visited, active or hover).
     * @param color Link color.
     * @throws Exception
     */
    public void addLinkStyle(String linkState, String color) throws Exception;

    /**
     * Apply Vertical Align Style to Handler.
     * 
     * @param VAlign Align text
     * @throws Exception
     */
    public void addVAlign(String VAlign) throws Exception;

    /**
     * Apply Horizontal Align Style to Handler.
     * 
     * @param HAlign Align text
     * @throws Exception
     */
    public void addHAlign(String HAlign) throws Exception;

    /**
     * Generate </style> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endStyle() throws Exception;

    /**
     * Post process styles.
     * 
     * @throws Exception
     */
    public void postProcessStyles() throws Exception;

    /**
     * Generate <div> tag to the Handler.
     * 
     * @param sid Section ID.
     * @param num Page number.
     * @param height Page height.
     * @param width Page width.
     * @param isLastPage True if last page of report.
     * @param clipping Clipping attributes.
     * @param position Position attributes.
     * @param borderThickness Page border thickness.
     * @param slotInfo Slot information (px, py, lastpx, lastpy).
     * @throws Exception
     */
    public void addPage(String sid, String num, String height, String width, String isLastPage, String[] clipping,
            String[] position, String borderThickness, String[] slotInfo) throws Exception;

    /**
     * Generate </div> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endPage() throws Exception;

    /**
     * Test if the handler creates a report output with all the pages or if it uses a chunk mode
     * @return  True if all the pages will be returned, false if chunk mode is use
     */
    public boolean handleMultiPage();
    
    /**
     * Initialize the chunk mode.
     * Need to called before using the method addPageElement.
     * @param chunkSize
     */
    public void initChunkMode(int chunkSize);

    /**
     * Generate <JSON> tag to the Handler.
     * 
     * @param bid Body Id attribute.
     * @param extraId Extra Id attribute (can be null).
     * @param ref Reference attribute.
     * @param rh Result height attribute.
     * @param rw Result width attribute.
     * @param cinfo Column Information.
     * @param rinfo Row Information.
     * @param sid Section ID.
     * @param type Type of the page element.
     * @param pickListId Pick list id.
     * @throws Exception
     */
    public void addPageElement(String bid, String extraId, String ref, String rh, String rw, String cinfo, String rinfo,
            String sid, String type, String pickListId, String[] clipping, String[] position, String borderThickness,
            String pScale) throws Exception;

    /**
     * Generate <cell> tag to the Handler.
     * 
     * @param context Cell context.
     * @throws Exception
     */
    public void startCell(CellContentElement.Context context) throws Exception;

    /**
     * Generate </td> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endCell() throws Exception;

    /**
     * Generate <td> tag to the Handler.
     * 
     * @param context Cell context.
     * @param what the kind of the content (text, urlpic, html or weblink).
     * @param content the content of the cell.
     * @param isEmpty is the content element empty.
     * @param drillContext DrillContext of the cell.
     * @throws Exception
     */
    public void addCellContent(CellContentElement.Context context, String what, String content, boolean isEmpty,
            CellContentElement.DrillContext drillContext) throws Exception;

    /**
     * Generate </JSON> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endPageElement(boolean isEmpty, boolean isRankedGraphValueInTable) throws Exception;

    /**
     * Generate <table> tag to the Handler.
     * 
     * @param tableClass Class attribute of table element.
     * @param bid Body Id attribute.
     * @param ref Reference attribute.
     * @param padding Padding attribute.
     * @param spacing Cell spacing attribute.
     * @param sid Style ID.
     * @param nbcol Number of columns.
     * @param nbrow Number of rows.
     * @throws Exception
     */
    public void addTable(String tableClass, String bid, String ref, String padding, String spacing, String sid,
            String nbcol, String nbrow, String[] position, String voverflow, String hoverflow) throws Exception;

    /**
     * Generate <col> tag to the Handler.
     * 
     * @param index Column index attribute.
     * @param isHeader True if the column is not a body column.
     * @param x Column x position.
     * @param w Column width.
     * @param cid Column cid attribute.
     * @throws Exception
     */
    public void addTableCol(String index, boolean isHeader, String x, String w, String cid)
        throws Exception;

    /**
     * Generate <tr> tag to the Handler.
     * 
     * @param index Row index attribute.
     * @param isTableHeader True if the row is not a body row.
     * @param position left top coords.
     * @param cid Row cid attribute.
     * @throws Exception
     */
    public void startTableRow(String index, boolean isTableHeader, String[] position, String cid) throws Exception;

    /**
     * Generate </tr> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endTableRow() throws Exception;

    /**
     * Generate </table> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endTable() throws Exception;

    /**
     * Generate </col> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endTableCol() throws Exception;

    /**
     * Generate <thead> tag to the Handler.
     * 
     * @throws Exception
     */
    public void addTableHeader() throws Exception;

    /**
     * Generate <tbody> tag to the Handler.
     * 
     * @throws Exception
     */
    public void addTableData() throws Exception;

    /**
     * Generate </td> tag to the Handler.
     * 
     * @param isEmpty True if the header cell has no sub element.
     * @throws Exception
     */
    public void endTableHeader(boolean isEmpty) throws Exception;

    /**
     * Generate </td> tag to the Handler.
     * 
     * @param isEmpty True if the data cell has no sub element.
     * @throws Exception
     */
    public void endTableData(boolean isEmpty) throws Exception;

    /**
     * Add Table Data Attributes.
     * 
     * @param sid Style id attribute.
     * @param vtype Vertical type attribute.
     * @param htype Horizontal type attribute (read only without a vertical type).
     * @param colspan Column span attribute.
     * @param rowspan Row span attribute.
     * @throws Exception
     */
    public void setTableDataAttributes(String sid, String vtype, String htype, String colspan, String rowspan) throws Exception;

    /**
     * Check if handler supports empty table header and data.
     * 
     * @param context
     * @return true if Empty Table Data.
     * @throws Exception
     */
    boolean needsTableData(BagElement.Context context) throws Exception;

    /**
     * End Graph.
     * 
     * @param context
     * @throws Exception
     */
    public void endGraph(GraphElement.Context context) throws Exception;

    /**
     * Start Graph.
     * 
     * @param context
     * @throws Exception
     */
    public void startGraph(GraphElement.Context context) throws Exception;

    /**
     * Add Graph.
     * 
     * @param context
     * @param pixelWidth Pixel Width for the Graph Table.
     * @param pixelHeight Pixel Height for the Graph Table.
     * @param key Key to refer in the "getBlob" URL to get the graph image
     * @param areas Regionm Area of graph.
     * @throws Exception
     */
    public void addGraph(GraphElement.Context context, String pixelWidth, String pixelHeight, String key,
            List<GraphElement.Area> areas) throws Exception;

    /**
     * End X Element.
     * 
     * @param context
     * @throws Exception
     */
    public void endXElement(XBlockElement.Context context) throws Exception;

    /**
     * Start X Element.
     * 
     * @param context
     * @throws Exception
     */
    public void startXElement(XBlockElement.Context context) throws Exception;

    /**
     * Add X Element.
     * 
     * @param context
     * @param pvalMap Map of PVAl info.
     * @param blobs Vector of blobs.
     * @param jsonZoneMaps JSON zone maps.
     * @throws Exception
     */
    public void addXElement(XBlockElement.Context context, HashMap<String, String> pvalMap, Vector<XBlockElement.Blob> blobs,
            List<String> jsonZoneMaps) throws Exception;

    /**
     * Start Table Cell Element.
     * 
     * @param context
     * @throws Exception
     */
    public void startTableCell(CellContentElement.Context context) throws Exception;

    /**
     * End Table Cell Element.
     * 
     * @throws Exception
     */
    public void endTableCell() throws Exception;

    /**
     * Must parse Image.
     * 
     * @return boolean
     */
    public boolean mustParseMedia();

    /**
     * Set Media.
     * 
     * @param media
     */
    public void setMedia(Map<String, String> media);

    /**
     * Set DocToken.
     * 
     * @param docToken.
     */
    public void setDocToken(XMLDocToken docToken);

    /**
     * Get DocToken.
     * 
     * @return XMLDocToken.
     */
    public XMLDocToken getDocToken();

    /**
     * Set Error.
     * 
     * @param error.
     */
    public void setError(XMLError error);

    /**
     * Get Error.
     * 
     * @return XMLError.
     */
    public XMLError getError();

    /**
     * Must parse Error.
     * 
     * @return boolean
     */
    public boolean mustParseError();
    
    /**
     * Must parse doc token.
     * 
     * @return boolean
     */
    public boolean mustParseDocToken();

    /**
     * Add Drill.
     * 
     * Add cid information and drill parameter.
     * 
     * @param dictionary Drill parameters.
     * @throws Exception
     */
    public void addDrill(DrillDictionary dictionary) throws Exception;

    /**
     * Has Drill.
     * 
     * @return boolean Return true if Drill has been added.
     */
    public boolean hasDrill();

    /**
     * Add Section.
     * 
     * @param bid Block id of the section.
     * @param sid Style id.
     * @param context Bag context.
     * @param position Position attributes.
     * @param clipping Clipping attributes.
     * @throws Exception
     */
    public void addSection(String bid, String sid, BagElement.Context context, String[] position, String[] clipping,
    		String borderThickness, String padding, String voverflow, String hoverflow) throws Exception;

    /**
     * Add Section Instance.
     * 
     * @param sid Style id.
     * @param position Position attributes.
     * @param clipping Clipping attributes.
     * @throws Exception
     */
    public void addSectionInstance(String sid, String[] position, String[] clipping, String borderThickness, String padding, String fold)
            throws Exception;

    /**
     * Close Section.
     * 
     * @param hasOneOrMoreTableRows True if the section has at least one row.
     * @throws Exception
     */
    public void endSection(boolean hasOneOrMoreTableRows) throws Exception;

    /**
     * Close Section Instance.
     * 
     * @throws Exception
     */
    public void endSectionInstance() throws Exception;

    /**
     * Add a Bag Table.
     * 
     * @param sid Style id of the bag.
     * @param ref Ref attribute.
     */
    public void addBag(String sid, String ref, String[] position, String[] clipping, String borderThickness,
    		String padding, String rh, String rw, String cinfo, String rinfo, String index, BagElement.Context context) throws Exception;

    /**
     * Add an empty section body.
     * 
     * @param repeatContext 
     * @throws Exception
     */
    public void addEmptySectionBody(BagElement.Context repeatContext) throws Exception;

    /**
     * Close a Bag Table.
     */
    public void endBag(boolean hasClipping) throws Exception;

    /**
     * Set Id.
     * 
     * @param id
     */
    public void setId(String id);

    /**
     * Get Id.
     */
    public String getId();

    /**
     * Add Page Content
     * 
     * @param sid Section ID.
     * @param num Page number.
     * @param height Page height.
     * @param width Page width.
     * @param isLastPage True if last page of report.
     * @param clipping Clipping attributes.
     * @param position Position attributes.
     * @param borderThickness Page border thickness.
     * @throws Exception
     */
    public void addPageContent(String sid, String num, String height, String width, String isLastPage,
            String[] clipping, String[] position, String borderThickness) throws Exception;

    /**
     * End Page Content.
     * @throws Exception
     */
    public void endPageContent() throws Exception;

    
    /**
     * Add Table Band Info
     * 
     * @param isRow True for row bands, false for column bands.
     * @param bandContext Band info.
     */
	public void addTableBandInfo(boolean isRow, BandInfoElement bandContext);
	
	
    /**
     * Add Table Band Info
     * 
     * @param isRow True for row bands, false for column bands.
     * @param depth Depth of the band below its section.
     */
	public void addTableBandInfo(boolean isRow, int depth, String id, String bg, String ed, String length,
										 String header, String hdlength, String footer, String flength, String fold, String foldable, String occ);

    /**
     * Add Table Block Info
     *
     * @param  blockProps
     */
	public void addTableBlockInfos( HashMap<String, String> blockProps);

    /**
     * Add Table Band Info Context
     *
     * @param  Id and values
     */
	public void addTableBandInfoContext(boolean isRow, String id, String datapath);
    /**
     * End of report.
     */
    public void endReport();

}
