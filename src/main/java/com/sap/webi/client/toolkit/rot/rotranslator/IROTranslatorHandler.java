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
     * @param sid Section id.
     * @throws Exception
     */
    public void startPage(String sid) throws Exception;

    /**
     * Add Style Name and Value to Handler.
     * 
     * @param styleName Style name.
     * @param styleValue Style value.
     * @throws Exception
     */
    public void addStyle(String styleName, String styleValue) throws Exception;

    /**
     * Add Font Style to Handler.
     * 
     * @param isItalic true = italic, false=not italic.
     * @param isBold true = bold, false = not bold.
     * @param name Font name.
     * @param size Font size.
     * @param color Font color.
     * @param isUnderline true = underline, false = not underlined.
     * @param isStrike true = strike, false = not stroked.
     * @throws Exception
     */
    public void addFont(boolean isItalic, boolean isBold, String name, String size, String color, boolean isUnderline,
            boolean isStrike) throws Exception;

    /**
     * Add Border to Handler.
     * 
     * @param BTColor Border top color.
     * @param BTWidth Border top width.
     * @param BRColor Border right color.
     * @param BRWidth Border right width.
     * @param BBColor Border bottom color.
     * @param BBWidth Border bottom width.
     * @param BLColor Border left color.
     * @throws Exception
     */
    public void addBorder(String BTColor, boolean BTWidth, String BRColor, boolean BRWidth, String BBColor, boolean BBWidth,
            String BLColor) throws Exception;

    /**
     * Add Background Style to Handler.
     * 
     * @param bgColor Background color (RGB-Hex string; "" mean transparent).
     * @param bgPattern Background pattern (like "Halftone 10%"; "" or null means "solid fill").
     * @param bgImage Background image flag.
     * @param imageHAlign Image alignment.
     * @param imageVAlign Image vertical alignment.
     * @param imageFillMode Image fill mode (scale, stretch, crop or tile).
     * @param transparent Transparency flag.
     * @throws Exception
     */
    public void addBackground(String bgColor, String bgPattern, boolean bgImage, String imageHAlign, String imageVAlign,
            String imageFillMode, boolean transparent) throws Exception;

    /**
     * Add Link Style to Handler.
     * 
     * @param color Color Link style.
     * @param underline Underline Link style.
     * @throws Exception
     */
    public void addLinkStyle(String color, String underline) throws Exception;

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
     * @param currentPagePosition
     */
    public void initChunkMode(int currentPagePosition);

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
     * @param cst Type of cell.
     * @param pickListId Pick list id.
     * @throws Exception
     */
    public void addPageElement(String bid, String extraId, String ref, String rh, String rw, String cinfo, String rinfo,
            String sid, String cst, String pickListId, String[] clipping, String[] position, String borderThickness,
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
     * @param cellValue the value of the cell.
     * @param cellName the name of the cell.
     * @param isMultifield is the cell a multifield.
     * @param dcx DrillContext of the cell.
     * @throws Exception
     */
    public void addCellContent(CellContentElement.Context context, String cellValue, String cellName, boolean isMultifield,
            CellContentElement.DrillContext dcx) throws Exception;

    /**
     * Generate </JSON> tag to the Handler.
     * 
     * @throws Exception
     */
    public void endPageElement(boolean isEmpty, boolean isRankedGraphValueInTable) throws Exception;

    /**
     * Generate <table> tag to the Handler.
     * 
     * @param bid Body Id attribute.
     * @param ref Reference attribute.
     * @param sid Section ID.
     * @param tableHeight Table height attribute.
     * @param tableWidth Table width attribute.
     * @param xmlAttribute Class attribute of table element.
     * @throws Exception
     */
    public void addTable(String bid, String ref, String sid, String tableHeight, String tableWidth, String xmlAttribute,
            String bt, String pad, String[] clipping, String loadOnDemand, String pscale) throws Exception;

    /**
     * Generate <col> tag to the Handler.
     * 
     * @param colId Column Id attribute.
     * @param isVisible Column Visible attribute.
     * @param cellHAlignement Cell hAlign attribute.
     * @param cellSize Cell size attribute.
     * @throws Exception
     */
    public void addTableCol(String colId, boolean isVisible, String cellSize, String cellHAlignement, String cellStyle)
        throws Exception;

    /**
     * Generate <tr> tag to the Handler.
     * 
     * @param rowId Row Id attribute.
     * @param isVisible Row visible attribute.
     * @param position left top coords.
     * @param style Row style.
     * @throws Exception
     */
    public void startTableRow(String rowId, boolean isVisible, String[] position, String style) throws Exception;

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
     * @param isWrapText Wrap Text attribute.
     * @throws Exception
     */
    public void endTableHeader(boolean isWrapText) throws Exception;

    /**
     * Generate </td> tag to the Handler.
     * 
     * @param isWrapText true to Wrap Text.
     * @throws Exception
     */
    public void endTableData(boolean isWrapText) throws Exception;

    /**
     * Add Table Data Attributes.
     * 
     * @param id Id attribute.
     * @param dId Data ID attribute.
     * @param dRef Data Reference attribute.
     * @param rs Row span attribute.
     * @param cs Column span attribute.
     * @throws Exception
     */
    public void setTableDataAttributes(String id, String dId, String dRef, String rs, String cs) throws Exception;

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
     * @param text Value content.
     * @throws Exception
     */
    public void addXElement(XBlockElement.Context context, HashMap<String, String> pvalMap, Vector<XBlockElement.Blob> blobs,
            List<String> text) throws Exception;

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
     * @param id Section id.
     * @param ref Reference attribute.
     * @param context Bag context.
     * @param clipping Clipping attributes.
     * @param position Position attributes.
     * @throws Exception
     */
    public void addSection(String id, String ref, BagElement.Context context, String[] clipping, String[] position,
    		String bt, String pad, String lastRef, String style) throws Exception;

    /**
     * Add Section Instance.
     * 
     * @param sid Section id.
     * @param clipping Clipping attributes.
     * @param position Position attributes.
     * @throws Exception
     */
    public void addSectionInstance(String sid, String[] clipping, String[] position, String bt, String pad, String itemCid)
            throws Exception;

    /**
     * Close Section.
     * 
     * @param isEmpty True if the section is empty.
     * @throws Exception
     */
    public void endSection(boolean isEmpty) throws Exception;

    /**
     * Close Section Instance.
     * 
     * @throws Exception
     */
    public void endSectionInstance() throws Exception;

    /**
     * Add a Bag Table.
     * 
     * @param bid Body id of the bag.
     * @param ref Ref attribute.
     */
    public void addBag(String bid, String ref, String[] clipping, String[] position, String bt,
    		String pad, String lastRef, String sid, String cst, String pscale, String style, BagElement.Context context) throws Exception;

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
    public void endBag(boolean isEmpty) throws Exception;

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
     * @param hasReservedRow
     * @param bandContext Band info.
     */
	public void addTableBandInfo(boolean hasReservedRow, BandInfoElement bandContext);
	
	
    /**
     * Add Table Band Info
     * 
     * @param hasReservedRow
     * @param rowRef
     */
	public void addTableBandInfo(boolean hasReservedRow, int rowRef, String bid, String id, String sid, String tableHeight,
										 String tableWidth, String xmlAttribute, String bt, String pad, String lastRef, String position, String pscale);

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
	public void addTableBandInfoContext(boolean hasReservedRow, String tableId, String bandInfoCtx);
    /**
     * End of report.
     */
    public void endReport();

}
